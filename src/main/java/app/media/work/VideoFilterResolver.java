/*
 * Re-encodes a video through a filter chosen by name, at a frame size that fits within 960 pixels.
 * attachCompleter reads the "input", "output" and "filter" values from the worker's input data. It
 * derives an even-sized target frame and an int from that frame's area, then picks a filter object
 * by FilterType ordinal. Finally it starts the processor, with VideoFilterProgressListener holding
 * the completer that finishes the worker's future.
 */
package app.media.work;

import android.util.Size;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.media.model.FilterType;

import f.f.b.f.o_2;

import java.io.IOException;

import ltd.starthub.muly.workers.VideoFilterWorker;

public final class VideoFilterResolver implements CallbackToFutureAdapter.Resolver {
    public final VideoFilterWorker worker;

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) throws IOException {
        VideoFilterWorker self = this.worker;
        String input = self.getInputData().getString("input");
        String output = self.getInputData().getString("output");

        Size size = f.x.b.e_2.B(input);
        int w = size.getWidth();
        int h = size.getHeight();

        int maxSize = 960;
        int resultW = w;
        int resultH = h;
        // Scales so the longer side becomes 960, keeping the aspect ratio by integer division:
        // 1920x1080 gives 960x540, and 1080x1920 gives 540x960. Frames with both sides at or below
        // 960 keep their size.
        if (w > maxSize || h > maxSize) {
            if (w > h) {
                resultW = maxSize;
                resultH = maxSize * h / w;
            } else {
                resultW = maxSize * w / h;
                resultH = maxSize;
            }
        }

        // Each side is rounded up to an even number: 1000x999 scales to 960x959 and then becomes
        // 960x960.
        if (resultW % 2 != 0) {
            resultW++;
        }

        if (resultH % 2 != 0) {
            resultH++;
        }

        f.f.b.e.g_2 processor = new f.f.b.e.g_2(input, output);
        processor.i = f.f.b.a.PRESERVE_ASPECT_FIT;
        processor.d = new Size(resultW, resultH);
        // Computed in double and truncated to int: 960x540 gives 960 * 2.1 * 540 = 1,088,640.
        processor.e = (int) (resultW * 2.1 * resultH);

        f.f.b.f.c_2 filter = null;

        String type = self.getInputData().getString("filter");

        // The switch uses the ordinal, so the case numbers follow the declaration order of
        // FilterType and reordering that enum changes which filter a name selects. Ordinal 0 and
        // any ordinal above 13 match no case. An unknown name makes valueOf throw
        // IllegalArgumentException, and a null name makes it throw NullPointerException.
        switch (FilterType.valueOf(type).ordinal()) {
            case 1:
                filter = new f.f.b.f.a();
                ((f.f.b.f.a) filter).j = 0.2f;
                break;
            case 2:
                filter = new f.f.b.f.b();
                break;
            case 3:
                filter = new f.f.b.f.d_2();
                ((f.f.b.f.d_2) filter).j = 2.0f;
                break;
            case 4:
                filter = new f.f.b.f.e_2();
                break;
            case 5:
                filter = new f.f.b.f.f_2();
                ((f.f.b.f.f_2) filter).k = -0.5f;
                break;
            case 6:
                filter = new f.f.b.f.g_2();
                break;
            case 7:
                filter = new f.f.b.f.h_2();
                break;
            case 8:
                filter = new f.f.b.f.j_2();
                break;
            case 9:
                filter = new f.f.b.f.k_2();
                break;
            case 10:
                filter = new f.f.b.f.l_2();
                break;
            case 11:
                filter = new f.f.b.f.m_2();
                ((f.f.b.f.m_2) filter).l = 1.0f;
                break;
            case 12:
                filter = new f.f.b.f.n_2();
                break;
            case 13:
                filter = new o_2();
                break;
            default:
                break;
        }

        // Other filter types leave the processor's filter untouched.
        if (filter != null) {
            processor.c = filter;
        }
        processor.h = new VideoFilterProgressListener(self, completer);
        processor.l = f.f.b.d_2.AVC;
        processor.b();

        return null;
    }

    public VideoFilterResolver(VideoFilterWorker worker) {
        this.worker = worker;
    }
}
