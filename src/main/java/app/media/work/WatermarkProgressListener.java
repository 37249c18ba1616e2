/*
 * Progress listener for the watermark worker; it passes null and the completer to
 * VideoFilterProgressListener, inheriting everything.
 */
package app.media.work;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import ltd.starthub.muly.workers.WatermarkWorker;

public class WatermarkProgressListener extends VideoFilterProgressListener {
    public WatermarkProgressListener(WatermarkWorker worker, CallbackToFutureAdapter.Completer completer) {
        super(null, completer);
    }
}
