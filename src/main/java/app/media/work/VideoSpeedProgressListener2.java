package app.media.work;

import androidx.work.ListenableWorker;

import ltd.starthub.muly.workers.VideoSpeedWorker2;

public class VideoSpeedProgressListener2 implements f.t.c.d_2 {
    public final d.g.a.b completer;

    public VideoSpeedProgressListener2(VideoSpeedWorker2 worker, d.g.a.b completer) {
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
