/*
 * Asks for confirmation before the recorder closes. It builds a dialog with the close-recording
 * message, a cancel button that only dismisses the dialog, and a close button.
 */
package app.ui.listeners;

import android.view.View;

import com.usg.gmate.R;

import app.ui.listeners2.DismissDialogListener;
import ltd.starthub.muly.activities.RecorderActivity;

public final class CloseRecordingListener implements View.OnClickListener {

    public final RecorderActivity activity;

    public CloseRecordingListener(RecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        RecorderActivity activity = this.activity;
         f.n.b.f.o.b alertDialogBuilder = new  f.n.b.f.o.b(activity);
        alertDialogBuilder.h(R.string.confirmation_close_recording);
        alertDialogBuilder.i(R.string.cancel_button, DismissDialogListener.INSTANCE);
        // The close button's CloseConfirmListener dismisses the dialog and then finishes the
        // activity.
        alertDialogBuilder.j(R.string.close_button, new CloseConfirmListener(activity));
        alertDialogBuilder.g();
    }

}
