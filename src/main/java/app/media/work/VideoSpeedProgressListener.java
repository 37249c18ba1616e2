/*
 * Progress listener for the speed worker; it passes null and the completer to
 * VideoFilterProgressListener, so all of its behavior is the base class's.
 */
package app.media.work;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import ltd.starthub.muly.workers.VideoSpeedWorker;

public class VideoSpeedProgressListener extends VideoFilterProgressListener {
    public VideoSpeedProgressListener(VideoSpeedWorker worker, CallbackToFutureAdapter.Completer completer) {
        super(null, completer);
    }
}
