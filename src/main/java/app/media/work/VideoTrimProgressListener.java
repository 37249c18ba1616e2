package app.media.work;

import androidx.work.ListenableWorker;

import ltd.starthub.muly.workers.VideoTrimmerWorker3;

public class VideoTrimProgressListener implements f.t.c.d_2 {
    public final d.g.a.b completer;

    public VideoTrimProgressListener(VideoTrimmerWorker3 worker, d.g.a.b completer) {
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
