// Stand-in for the Transcoder's DataSource under its shortened name: a(handler) = its tracks of one kind ("vide", "soun").
package f.t.c.k;

import com.googlecode.mp4parser.authoring.Track;

import java.io.IOException;
import java.util.List;

public interface c_2 {
    List<Track> a(String handler) throws IOException;
}
