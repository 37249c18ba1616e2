/*
 * Merges the session's recorded clips into one video in the background. After two checks it shows
 * a progress dialog, stores it on the activity, and queues MergeVideosWorker2 with every clip
 * path. When the session has an audio track, MergeAudioVideoWorker2 is chained after it. An
 * observer tied to the activity watches the last request and receives the file that request
 * writes.
 */
package app.ui.listeners;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.usg.gmate.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.media.util.CacheFileUtils;
import ltd.starthub.muly.activities.RecorderActivity;
import ltd.starthub.muly.workers.MergeAudioVideoWorker2;
import ltd.starthub.muly.workers.MergeVideosWorker2;

public final class RecorderFinishListener implements View.OnClickListener {

    public final RecorderActivity activity;

    public RecorderFinishListener(RecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        RecorderActivity activity = this.activity;
        int errorMessageId;
        // The checks run in order: the camera's l() check first, then an empty clip list. Either
        // case falls through to the toast at the end with its own message.
        if (activity.camera.l()) {
            errorMessageId = R.string.recorder_error_in_progress;
        } else if (activity.session.clips.isEmpty()) {
            errorMessageId = R.string.recorder_error_no_clips;
        } else {
            RecorderActivity.RecordingSession session = activity.session;
            List<RecorderActivity.RecordedClip> clips = session.clips;
            Uri audioUri = session.audio;
             f.r.a.e_2 progressDialog = new  f.r.a.e_2(activity);
            progressDialog.e( f.r.a.e_2.b.SPIN_INDETERMINATE);
            progressDialog.d(activity.getString(R.string.progress_title));
            progressDialog.c(false);
            progressDialog.f();
            // Stored on the activity so observers that go through the activity, such as
            // ClipSavedObserver, can dismiss it.
            activity.progressDialog = progressDialog;
            ArrayList<String> fileAcc = new ArrayList<>();
            // Paths keep the session's clip order, so the first clip recorded is first in the
            // "videos" array.
            for (RecorderActivity.RecordedClip i : clips) {
                fileAcc.add(i.path);
            }
            File fileOut = CacheFileUtils.createCacheFile(activity, ".mp4");
            HashMap mergeVideoMap = new HashMap();
            mergeVideoMap.put("videos", fileAcc.toArray(new String[0]));
            mergeVideoMap.put("output", fileOut.getAbsolutePath());
            Data mergeVideoInputData = new Data(mergeVideoMap);
            Data.toByteArrayInternal(mergeVideoInputData);
            OneTimeWorkRequest.Builder mergeVideoBuilder = new OneTimeWorkRequest.Builder(MergeVideosWorker2.class);
            mergeVideoBuilder.setInputData(mergeVideoInputData);
            OneTimeWorkRequest mergeVideoWorkRequest = mergeVideoBuilder.build();
            WorkManager workManager = WorkManager.getInstance(activity);
            if (audioUri != null) {
                // With audio, fileOut is only an intermediate file. The audio step reads it as
                // "video" and writes the final result to savedFile, so the video merge must run
                // first.
                File savedFile = CacheFileUtils.createCacheFile(activity, ".mp4");
                HashMap mergeAudioMap = new HashMap();
                mergeAudioMap.put("audio", audioUri.toString());
                mergeAudioMap.put("video", fileOut.getAbsolutePath());
                mergeAudioMap.put("output", savedFile.getAbsolutePath());
                Data mergeAudioInputData = new Data(mergeAudioMap);
                Data.toByteArrayInternal(mergeAudioInputData);
                OneTimeWorkRequest.Builder mergeAudioBuilder = new OneTimeWorkRequest.Builder(MergeAudioVideoWorker2.class);
                mergeAudioBuilder.setInputData(mergeAudioInputData);
                OneTimeWorkRequest mergeAudioWorkRequest = mergeAudioBuilder.build();
                workManager
                        .beginWith(mergeVideoWorkRequest)
                        .then(mergeAudioWorkRequest)
                        .enqueue();
                // Only the audio request is observed. As the last step of the chain, it ends only
                // after the video merge ends. WorkManager also ends it when the video merge fails
                // or is cancelled.
                workManager.getWorkInfoByIdLiveData(mergeAudioWorkRequest.getId())
                        .f(activity, new MergedAudioVideoObserver(activity, savedFile));
            } else {
                // Without audio, the single merge request is queued alone, and the observer
                // receives fileOut.
                workManager.enqueue(mergeVideoWorkRequest);
                workManager.getWorkInfoByIdLiveData(mergeVideoWorkRequest.getId())
                        .f(activity, new MergedVideosObserver(activity, fileOut));
            }
            // Returning here skips the error toast, which only the two failed checks reach.
            return;
        }
        Toast.makeText(activity, errorMessageId, Toast.LENGTH_SHORT).show();
    }

}
