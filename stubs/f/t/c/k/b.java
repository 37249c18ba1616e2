// Stand-in for the Transcoder's ClipDataSource under its shortened name: the source's tracks cut to [startUs, endUs), each from the video's key frame at or before startUs.
package f.t.c.k;

import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class b implements c_2 {
    private final c_2 source;
    private final long startUs;
    private final long endUs;

    public b(c_2 source, long startUs, long endUs) {
        this.source = source;
        this.startUs = startUs;
        this.endUs = endUs;
    }

    @Override
    public List<Track> a(String handler) throws IOException {
        long fromUs = startUs;
        for (Track video : source.a("vide")) {
            fromUs = range(video, startUs)[2];
        }
        List<Track> cut = new ArrayList<>();
        for (Track track : source.a(handler)) {
            long[] range = range(track, fromUs);
            cut.add(new CroppedTrack(track, range[0], range[1]));
        }
        return cut;
    }

    private long[] range(Track track, long fromUs) {
        long[] durations = track.getSampleDurations();
        long[] keys = track.getSyncSamples();
        long[] range = new long[3];
        long time = 0;
        for (int to = 0; to < durations.length; time += durations[to++], range[1] = to) {
            long us = time * 1_000_000 / track.getTrackMetaData().getTimescale();
            if (us >= endUs) {
                break;
            }
            if (us <= fromUs && (keys == null || Arrays.binarySearch(keys, to + 1) >= 0)) {
                range[0] = to;
                range[2] = us;
            }
        }
        return range;
    }
}
