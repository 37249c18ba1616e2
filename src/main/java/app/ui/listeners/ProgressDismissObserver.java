/*
 * Dismisses a progress dialog through a() when the observed work is cancelled, fails or succeeds.
 * When keepDialogOpen is true it never dismisses the dialog. Updates while the work is still
 * running are ignored either way.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

public final class ProgressDismissObserver implements Observer {

    public final boolean keepDialogOpen;

    public final f.r.a.e_2 progressDialog;

    public ProgressDismissObserver(boolean keepDialogOpen,  f.r.a.e_2 progressDialog) {
        this.keepDialogOpen = keepDialogOpen;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onChanged(Object arg) {
        boolean keepDialogOpen = this.keepDialogOpen;
        f.r.a.e_2 progressDialog = this.progressDialog;
        WorkInfo workInfo = (WorkInfo) arg;
         WorkInfo.State state = workInfo.getState();
        boolean dismiss = state == WorkInfo.State.CANCELLED || state == WorkInfo.State.FAILED || state == WorkInfo.State.SUCCEEDED;
        if (dismiss && !keepDialogOpen) {
            progressDialog.a();
        }
    }

}
