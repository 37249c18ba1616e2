package app.media.work;

import ltd.starthub.muly.workers.WatermarkWorker;

public class WatermarkProgressListener extends VideoFilterProgressListener {
    public WatermarkProgressListener(WatermarkWorker worker, d.g.a.b completer) {
        super(null, completer);
    }
}
