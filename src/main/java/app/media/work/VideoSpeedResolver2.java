/*
 * Performs the speed change with the f.t.c pipeline instead of f.f.b. A single file source is
 * added to both b_3 and c, f.t.c.n.b is built from the speed value, and the same "video/avc"
 * strategy used by the merge and trim resolvers is applied. VideoSpeedProgressListener2 receives
 * the completer.
 */
package app.media.work;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import ltd.starthub.muly.workers.VideoSpeedWorker2;

public final class VideoSpeedResolver2 implements CallbackToFutureAdapter.Resolver {
    public final VideoSpeedWorker2 worker;

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        VideoSpeedWorker2 self = this.worker;
        String input = self.getInputData().getString("input");
        String output = self.getInputData().getString("output");
        Object speed = self.getInputData().getKeyValueMap().get("speed");
        // Only a Float value is used; if the key is missing or holds another type, 1 is passed to
        // f.t.c.n.b instead.
        float ii = speed instanceof Float ? (Float) speed : 1;

        f.t.c.e_2.b processor = new f.t.c.e_2.b(output);
        f.t.c.k.g_2 source = new f.t.c.k.g_2(input);
        processor.b_3.add(source);
        processor.c.add(source);

        processor.d = new VideoSpeedProgressListener2(self, completer);
        // The speed value goes to the processor through this object, not through the source or the
        // strategy.
        processor.i = new f.t.c.n.b(ii);

        f.t.c.l.e.d_2 mediaEffect = new f.t.c.l.e.d_2();
        f.t.c.l.e.c_2 compositeMediaEffect = new f.t.c.l.e.c_2();
        compositeMediaEffect.a.add(mediaEffect);

        f.t.c.l.b.b_2 strategyBuilder = new f.t.c.l.b.b_2(null);
        strategyBuilder.a = compositeMediaEffect;
        strategyBuilder.c = 30;
        strategyBuilder.b = Long.MIN_VALUE;
        strategyBuilder.d = 3.0F;
        strategyBuilder.e = "video/avc";
        processor.g = new f.t.c.l.b(strategyBuilder);

        processor.b();

        return null;
    }

    public VideoSpeedResolver2(VideoSpeedWorker2 worker) {
        this.worker = worker;
    }
}
