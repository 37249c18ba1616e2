/*
 * Converts the filter job's callbacks into completer calls: finishing yields a success Result, an
 * exception fails the future, and progress is discarded.
 */
package app.media.work;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

import ltd.starthub.muly.workers.VideoFilterWorker;

public class VideoFilterProgressListener implements f.f.b.e.g_2.c_2 {
    public final CallbackToFutureAdapter.Completer completer;

    /**
     * The worker argument is not kept; only the completer is stored.
     */
    public VideoFilterProgressListener(VideoFilterWorker worker, CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    @Override
    public void a() {
        completer.set(new ListenableWorker.Result.Success());
    }

    @Override
    public void b(Exception e) {
        completer.setException(e);
    }

    @Override
    public void c(double progress) {
    }
}
