package app.media.work;

import androidx.work.ListenableWorker;

import ltd.starthub.muly.workers.MergeAudioVideoWorker2;

/**
 * Forwards to the completer: a sets a result, c passes the error and d calls b. Progress values
 * are dropped.
 */
public class MergeAudioVideoProgressListener implements f.t.c.d_2 {
    public final d.g.a.b completer;

    public MergeAudioVideoProgressListener(MergeAudioVideoWorker2 worker, d.g.a.b completer) {
        this.completer = completer;
    }

    @Override
    public void a(int progress) {
        completer.a(new ListenableWorker.a.c_2());
    }

    @Override
    public void b(double progress) {
    }

    @Override
    public void c(Throwable t) {
        completer.d(t);
    }

    @Override
    public void d() {
        completer.b();
    }
}
