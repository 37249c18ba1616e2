/*
 * Starts a background trim of the activity's video on click. It creates a cache .mp4 for the
 * result, packs the input path, output path and the trim start and end as longs into WorkManager
 * input data, and enqueues a one-time VideoTrimmerWorker3 request. The status stream for that
 * request's id then goes to a MergedVideosObserver tied to the activity, together with the dialog
 * object and the output file.
 */
package app.core.base.listeners;

import android.view.View;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.io.File;
import java.util.Map;

import app.media.util.CacheFileUtils;
import app.ui.listeners.MergedVideosObserver;
import ltd.starthub.muly.activities.TrimmerActivity;
import ltd.starthub.muly.workers.VideoTrimmerWorker3;

public final class TrimSubmitListener implements View.OnClickListener {
    public final TrimmerActivity activity;

    public TrimSubmitListener(TrimmerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        f.r.a.e_2 progressDialog = new f.r.a.e_2(activity).f();
        File output = CacheFileUtils.createCacheFile(activity, ".mp4");
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(VideoTrimmerWorker3.class);
        builder.setInputData(new Data(Map.of("input", activity.videoPath, "output", output.getAbsolutePath(),
                "start", (long) activity.trimStart, "end", (long) activity.trimEnd)));
        OneTimeWorkRequest request = builder.build();
        WorkManager workManager = WorkManager.getInstance(activity);
        workManager.enqueue(request);
        // Status is looked up by this request's own id, so only this trim's progress reaches the
        // observer.
        workManager.getWorkInfoByIdLiveData(request.getId()).f(activity, new MergedVideosObserver(activity, progressDialog, output));
    }
}
