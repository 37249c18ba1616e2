/*
 * Feeds every path in the "videos" string array, in input order, into a processor that writes to
 * "output". It then links the worker's completer through MergeVideosProgressListener and sets a
 * strategy built from one effect chain with the mime type "video/avc". The same strategy setup
 * appears in VideoSpeedResolver2 and VideoTrimResolver.
 */
package app.media.work;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import ltd.starthub.muly.workers.MergeVideosWorker2;

public final class MergeVideosResolver implements CallbackToFutureAdapter.Resolver {
    public final MergeVideosWorker2 worker;

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        MergeVideosWorker2 self = this.worker;
        Object videos = self.getInputData().getKeyValueMap().get("videos");
        // The value must be a String[]. A missing key or any other type leaves obj null, and the
        // loop below then throws NullPointerException.
        String[] obj = videos instanceof String[] ? (String[]) videos : null;
        String oo = self.getInputData().getString("output");

        f.t.c.e_2.b processor = new f.t.c.e_2.b(oo);
        // Each path gets its own data source, and that same source object is appended to both b_3
        // and c, so the two lists stay in the same order.
        for (String source : obj) {
            f.t.c.k.c_2 s = f.x.b.e_2.p(self.getApplicationContext(), source);
            processor.b_3.add(s);
            processor.c.add(s);
        }

        processor.d = new MergeVideosProgressListener(self, completer);

        f.t.c.l.e.d_2 mediaEffect = new f.t.c.l.e.d_2();

        f.t.c.l.e.c_2 compositeMediaEffect = new f.t.c.l.e.c_2();
        compositeMediaEffect.a.add(mediaEffect);

        // The effect chain and fixed values are set on the builder before f.t.c.l.b is constructed
        // from it.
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

    public MergeVideosResolver(MergeVideosWorker2 worker) {
        this.worker = worker;
    }
}
