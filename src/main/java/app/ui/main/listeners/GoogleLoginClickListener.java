/*
 * Click handler for the Google login button: it passes STATE_COLLAPSED to the sheet behavior, then
 * starts the sign-in intent of the activity's googleSignInClient with request code 60601, so the
 * result comes back to the activity's onActivityResult under that code.
 */
package app.ui.main.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import ltd.starthub.muly.activities.MainActivity;

public final class GoogleLoginClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public final BottomSheetBehavior sheet;

    public GoogleLoginClickListener(MainActivity activity, BottomSheetBehavior sheet) {
        this.activity = activity;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        sheet.K(BottomSheetBehavior.STATE_COLLAPSED);
        activity.startActivityForResult(activity.googleSignInClient.getSignInIntent(), 60601);
    }

}
