package app.ui.listeners;

import android.app.Activity;

import androidx.lifecycle.Observer;

import ltd.starthub.muly.activities.UploadActivity;

/**
 * Any end state calls progressDialog.a(), but only SUCCEEDED finishes UploadActivity; after FAILED
 * or CANCELLED the user stays on the screen.
 */
public final class UploadProgressObserver implements Observer {

    public final UploadActivity activity;

    public final f.r.a.e_2 progressDialog;

    public UploadProgressObserver(UploadActivity activity,  f.r.a.e_2 progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onChanged(Object arg) {
        Activity activity = this.activity;
        f.r.a.e_2 progressDialog = this.progressDialog;
        d.j0.r_2 workInfo = (d.j0.r_2) arg;
         d.j0.r_2.a state = workInfo.b;
        boolean dismiss = state == d.j0.r_2.a.CANCELLED || state == d.j0.r_2.a.FAILED || state == d.j0.r_2.a.SUCCEEDED;
        if (dismiss) {
            progressDialog.a();
        }
        if (workInfo.b == d.j0.r_2.a.SUCCEEDED) {
            activity.finish();
        }
    }

}
