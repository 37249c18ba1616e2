package app.media.work;

import ltd.starthub.muly.workers.VideoTrimmerWorker3;

public class VideoTrimProgressListener extends MergeVideosProgressListener {
    public VideoTrimProgressListener(VideoTrimmerWorker3 worker, d.g.a.b completer) {
        super(null, completer);
    }
}
