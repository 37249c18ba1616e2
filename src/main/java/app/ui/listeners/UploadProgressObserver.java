/*
 * Watches the upload request when uploads are not asynchronous. When the work is cancelled, fails
 * or succeeds, it dismisses the progress dialog through a(). Only on success does it also finish
 * the upload activity, so after a failure or cancellation the user stays on the upload screen.
 */
package app.ui.listeners;

import android.app.Activity;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import ltd.starthub.muly.activities.UploadActivity;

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
        WorkInfo workInfo = (WorkInfo) arg;
         WorkInfo.State state = workInfo.getState();
        boolean dismiss = state == WorkInfo.State.CANCELLED || state == WorkInfo.State.FAILED || state == WorkInfo.State.SUCCEEDED;
        if (dismiss) {
            progressDialog.a();
        }
        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            activity.finish();
        }
    }

}
