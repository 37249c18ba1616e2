/*
 * Cuts a clip from the "input" file between the "start" and "end" millisecond values and writes it
 * to "output". The bounded source is added to both b_3 and c. The strategy is the same "video/avc"
 * setup used by MergeVideosResolver, and VideoTrimProgressListener receives the completer that
 * ends the worker's future.
 */
package app.media.work;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.TimeUnit;

import ltd.starthub.muly.workers.VideoTrimmerWorker3;

public final class VideoTrimResolver implements CallbackToFutureAdapter.Resolver {
    public final VideoTrimmerWorker3 worker;

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        VideoTrimmerWorker3 self = this.worker;
        String input = self.getInputData().getString("input");
        String output = self.getInputData().getString("output");
        // Either bound falls back to 0 when its key is absent.
        long start = self.getInputData().getLong("start", 0);
        long end = self.getInputData().getLong("end", 0);

        f.t.c.e_2.b processor = new f.t.c.e_2.b(output);
        // The input data holds milliseconds, while the bounded source takes microseconds, so start
        // 1500 becomes 1,500,000.
        f.t.c.k.b source = new f.t.c.k.b(f.x.b.e_2.p(self.getApplicationContext(), input), TimeUnit.MILLISECONDS.toMicros(start), TimeUnit.MILLISECONDS.toMicros(end));
        processor.b_3.add(source);
        processor.c.add(source);

        processor.d = new VideoTrimProgressListener(self, completer);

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

    public VideoTrimResolver(VideoTrimmerWorker3 worker) {
        this.worker = worker;
    }
}
