package app.media.work;

import androidx.work.ListenableWorker;

import ltd.starthub.muly.workers.WatermarkWorker;

public class WatermarkProgressListener implements f.f.b.e.g_2.c_2 {
    public final d.g.a.b completer;

    public WatermarkProgressListener(WatermarkWorker worker, d.g.a.b completer) {
        this.completer = completer;
    }

    @Override
    public void a() {
        completer.a(new ListenableWorker.a.c_2());
    }

    @Override
    public void b(Exception e) {
        completer.d(e);
    }

    @Override
    public void c(double progress) {
    }
}
