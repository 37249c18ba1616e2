/*
 * Progress listener for the second speed worker; it passes null and the completer to
 * MergeVideosProgressListener, so all of its behavior is inherited.
 */
package app.media.work;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import ltd.starthub.muly.workers.VideoSpeedWorker2;

public class VideoSpeedProgressListener2 extends MergeVideosProgressListener {
    public VideoSpeedProgressListener2(VideoSpeedWorker2 worker, CallbackToFutureAdapter.Completer completer) {
        super(null, completer);
    }
}
