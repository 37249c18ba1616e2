/*
 * Click handler for the Facebook login button: it first passes STATE_COLLAPSED to the login
 * sheet's behavior, then calls logIn on f.j.r0.n_2.a() from the activity, asking for the email and
 * public_profile permissions.
 */
package app.ui.main.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Arrays;

import ltd.starthub.muly.activities.MainActivity;

public final class FacebookLoginClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public final BottomSheetBehavior sheet;

    public FacebookLoginClickListener(MainActivity activity, BottomSheetBehavior sheet) {
        this.activity = activity;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        sheet.K(BottomSheetBehavior.STATE_COLLAPSED);
        f.j.r0.n_2.a().logIn(activity, Arrays.asList("email", "public_profile"));
    }

}
