/*
 * Click handler for the phone login button: it passes STATE_COLLAPSED to the sheet behavior, then
 * starts PhoneLoginServerActivity for a result with request code 60602.
 */
package app.ui.main.listeners;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import ltd.starthub.muly.activities.MainActivity;

public final class OtpLoginClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final BottomSheetBehavior behavior;

    public OtpLoginClickListener(MainActivity activity, BottomSheetBehavior behavior) {
        this.activity = activity;
        this.behavior = behavior;
    }

    @Override
    public final void onClick(View v) {
        behavior.K(BottomSheetBehavior.STATE_COLLAPSED);
        // The class name is a string, so it is checked only at runtime: if the name is wrong,
        // startActivityForResult throws ActivityNotFoundException.
        activity.startActivityForResult(new Intent().setClassName(activity,
                "ltd.starthub.muly.activities.PhoneLoginServerActivity"), 60602);
    }
}
