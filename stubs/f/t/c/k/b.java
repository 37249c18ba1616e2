// Stand-in for the Transcoder's ClipDataSource under its shortened name: the source's tracks cut to [startUs, endUs), from the key frame at or before startUs.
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
        List<Track> cut = new ArrayList<>();
        for (Track track : source.a(handler)) {
            long[] durations = track.getSampleDurations();
            long[] keys = track.getSyncSamples();
            int from = 0;
            int to = 0;
            long time = 0;
            for (; to < durations.length; time += durations[to++]) {
                long us = time * 1_000_000 / track.getTrackMetaData().getTimescale();
                if (us >= endUs) {
                    break;
                }
                if (us <= startUs && (keys == null || Arrays.binarySearch(keys, to + 1) >= 0)) {
                    from = to;
                }
            }
            cut.add(new CroppedTrack(track, from, to));
        }
        return cut;
    }
}
