// Stand-in for the Transcoder's BlankAudioDataSource under its shortened name; adds no samples.
package f.t.c.k;

import com.googlecode.mp4parser.authoring.Track;

import java.util.Collections;
import java.util.List;

public class a implements c_2 {
    public a(long durationUs) {
    }

    @Override
    public List<Track> a(String handler) {
        return Collections.emptyList();
    }
}
