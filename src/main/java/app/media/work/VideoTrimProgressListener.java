/*
 * Progress listener for the trimming worker; it passes null and the completer to
 * MergeVideosProgressListener, so all of its behavior is inherited.
 */
package app.media.work;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import ltd.starthub.muly.workers.VideoTrimmerWorker3;

public class VideoTrimProgressListener extends MergeVideosProgressListener {
    public VideoTrimProgressListener(VideoTrimmerWorker3 worker, CallbackToFutureAdapter.Completer completer) {
        super(null, completer);
    }
}
