/*
 * Re-encodes a video at the rate given by the "speed" input, using the f.f.b.e.g_2 processor with
 * AVC output. VideoSpeedProgressListener carries the completer that finishes the worker's future.
 */
package app.media.work;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import ltd.starthub.muly.workers.VideoSpeedWorker;

public final class VideoSpeedResolver implements CallbackToFutureAdapter.Resolver {
    public final VideoSpeedWorker worker;

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        VideoSpeedWorker self = this.worker;
        String input = self.getInputData().getString("input");
        String output = self.getInputData().getString("output");
        Object speed = self.getInputData().getKeyValueMap().get("speed");
        // Only a stored Float counts; a missing key or another type such as Double falls back to
        // 1.
        float ii = speed instanceof Float ? (Float) speed : 1;

        f.f.b.e.g_2 processor = new f.f.b.e.g_2(input, output);

        processor.f_4 = true;
        processor.j = ii;

        processor.h = new VideoSpeedProgressListener(self, completer);
        processor.l = f.f.b.d_2.AVC;
        processor.b();

        return null;
    }

    public VideoSpeedResolver(VideoSpeedWorker worker) {
        this.worker = worker;
    }
}
