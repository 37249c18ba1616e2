package app.media.work;

import ltd.starthub.muly.workers.VideoSpeedWorker2;

public class VideoSpeedProgressListener2 extends MergeVideosProgressListener {
    public VideoSpeedProgressListener2(VideoSpeedWorker2 worker, d.g.a.b completer) {
        super(null, completer);
    }
}
