package app.media.work;

import ltd.starthub.muly.workers.VideoSpeedWorker;

public class VideoSpeedProgressListener extends VideoFilterProgressListener {
    public VideoSpeedProgressListener(VideoSpeedWorker worker, d.g.a.b completer) {
        super(null, completer);
    }
}
