// Stand-in for the Transcoder's DefaultDataSource under its shortened name: an MP4 file read with mp4parser; b() = its length in µs.
package f.t.c.k;

import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

public abstract class e_2 implements c_2 {
    private final String path;

    protected e_2(String path) {
        this.path = path;
    }

    @Override
    public List<Track> a(String handler) throws IOException {
        // Each call parses the whole file again with mp4parser, rather than reading samples
        // through Android's MediaExtractor as the Transcoder does.
        List<Track> tracks = new ArrayList<>(MovieCreator.build(path).getTracks());
        tracks.removeIf(track -> !track.getHandler().equals(handler));
        return tracks;
    }

    public long b() {
        long us = 0;
        try {
            for (Track track : MovieCreator.build(path).getTracks()) {
                us = Math.max(us, track.getDuration() * 1_000_000 / track.getTrackMetaData().getTimescale());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return us;
    }
}
