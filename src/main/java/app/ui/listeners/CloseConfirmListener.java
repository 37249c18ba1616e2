/*
 * Handles the close button of a dialog. It dismisses the dialog first and then finishes the
 * recorder activity, so the dialog is gone before the activity ends.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import ltd.starthub.muly.activities.RecorderActivity;

public final class CloseConfirmListener implements DialogInterface.OnClickListener {

    public final RecorderActivity activity;

    public CloseConfirmListener(RecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        RecorderActivity activity = this.activity;
        di.dismiss();
        activity.finish();
    }

}
