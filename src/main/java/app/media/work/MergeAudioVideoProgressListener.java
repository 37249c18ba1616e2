/*
 * Forwards the outcome of the media job to a CallbackToFutureAdapter completer. Completion becomes
 * a success Result, a throwable becomes an exceptional future and cancellation becomes a cancelled
 * one. Progress reports are dropped.
 */
package app.media.work;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

import ltd.starthub.muly.workers.MergeAudioVideoWorker2;

public class MergeAudioVideoProgressListener implements f.t.c.d_2 {
    public final CallbackToFutureAdapter.Completer completer;

    /**
     * The worker argument is not stored; only the completer is kept.
     */
    public MergeAudioVideoProgressListener(MergeAudioVideoWorker2 worker, CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    @Override
    public void a(int progress) {
        completer.set(new ListenableWorker.Result.Success());
    }

    @Override
    public void b(double progress) {
    }

    @Override
    public void c(Throwable t) {
        completer.setException(t);
    }

    @Override
    public void d() {
        completer.setCancelled();
    }
}
