/*
 * Watches one background work item and, when it succeeds, adds the saved file and its start time
 * to the recorder session as a new clip. When the work is cancelled, fails or succeeds, it
 * dismisses the activity's progress dialog through a() and deletes the temporary file.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import java.io.File;

import ltd.starthub.muly.activities.RecorderActivity;

public final class ClipSavedObserver implements Observer {

    public final RecorderActivity activity;

    public final File file;

    public final long startTime;

    public final File tempFile;

    public ClipSavedObserver(RecorderActivity activity, File file, long startTime, File tempFile) {
        this.activity = activity;
        this.file = file;
        this.startTime = startTime;
        this.tempFile = tempFile;
    }

    @Override
    public final void onChanged(Object arg) {
        RecorderActivity activity = this.activity;
        File file = this.file;
        long startTime = this.startTime;
        File tempFile = this.tempFile;
        WorkInfo workInfo = (WorkInfo) arg;
         WorkInfo.State state = workInfo.getState();
        // Only these three end states count. ENQUEUED, RUNNING and BLOCKED updates do nothing, so
        // the dialog stays up while the work runs.
        boolean dismiss = state == WorkInfo.State.CANCELLED || state == WorkInfo.State.FAILED || state == WorkInfo.State.SUCCEEDED;
        if (state == WorkInfo.State.SUCCEEDED) {
            RecorderActivity.RecordedClip clip = new RecorderActivity.RecordedClip();
            clip.path = file.getAbsolutePath();
            clip.startTime = startTime;
            activity.session.clips.add(clip);
        }
        if (dismiss) {
            activity.progressDialog.a();
            tempFile.delete();
        }
    }

}
