/*
 * Watches a WorkManager job. When the job ends it calls a() on the progress dialog. It opens
 * UploadActivity, with the output file's absolute path as the "video" extra, only when the job
 * succeeded. The two-argument constructor takes the dialog from the RecorderActivity.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import java.io.File;

import ltd.starthub.muly.activities.RecorderActivity;

public class MergedVideosObserver implements Observer {
    public final Activity activity;
    public final f.r.a.e_2 progressDialog;
    public final File file;

    public MergedVideosObserver(RecorderActivity activity, File file) {
        this(activity, activity.progressDialog, file);
    }

    public MergedVideosObserver(Activity activity, f.r.a.e_2 progressDialog, File file) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.file = file;
    }

    @Override
    public final void onChanged(Object arg) {
        WorkInfo.State state = ((WorkInfo) arg).getState();
        // isFinished is true for SUCCEEDED, FAILED and CANCELLED, so a() runs on every end state.
        if (state.isFinished()) {
            progressDialog.a();
        }
        if (state == WorkInfo.State.SUCCEEDED) {
            // The upload screen is named by a class-name string, not a class reference.
            activity.startActivity(new Intent().setClassName(activity, "ltd.starthub.muly.activities.UploadActivity")
                    .putExtra("video", file.getAbsolutePath()));
        }
    }
}
