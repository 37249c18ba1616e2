package app.ui.listeners;

import androidx.lifecycle.Observer;

/**
 * With keepDialogOpen set, this observer never calls progressDialog.a(); otherwise CANCELLED,
 * FAILED and SUCCEEDED all do.
 */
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
        d.j0.r_2 workInfo = (d.j0.r_2) arg;
         d.j0.r_2.a state = workInfo.b;
        boolean dismiss = state == d.j0.r_2.a.CANCELLED || state == d.j0.r_2.a.FAILED || state == d.j0.r_2.a.SUCCEEDED;
        if (dismiss && !keepDialogOpen) {
            progressDialog.a();
        }
    }

}
