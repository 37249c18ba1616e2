// Stand-in for the Transcoder (e_2.b = TranscoderOptions.Builder) under its shortened name: b() joins the sources' tracks with mp4parser, no re-encoding.
package f.t.c;

import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.coremedia.iso.boxes.SampleDescriptionBox;
import com.googlecode.mp4parser.authoring.builder.DefaultFragmenterImpl;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public static class b {
        private final String output;
        public final List<f.t.c.k.c_2> b_3 = new ArrayList<>();
        public final List<f.t.c.k.c_2> c = new ArrayList<>();
        public d_2 d;
        public Object g;
        public f.t.c.n.b i;

        public b(String output) {
            this.output = output;
        }

        public void a(f.t.c.f.e_2 type, f.t.c.k.c_2 source) {
            (type == f.t.c.f.e_2.AUDIO ? b_3 : c).add(source);
        }

        public void b() {
            // The tracks are joined on a daemon thread and listener d is called on that same
            // thread, whereas the Transcoder posts its callbacks through a handler; g and i are
            // never read.
            Thread thread = new Thread(() -> {
                try (FileOutputStream out = new FileOutputStream(output)) {
                    Movie movie = new Movie();
                    for (List<f.t.c.k.c_2> sources : List.of(c, b_3)) {
                        List<Track> tracks = new ArrayList<>();
                        for (f.t.c.k.c_2 source : sources) {
                            tracks.addAll(source.a(sources == c ? "vide" : "soun"));
                        }
                        if (!tracks.isEmpty()) {
                            movie.addTrack(new AppendTrack(tracks.toArray(new Track[0])) {
                                @Override
                                public SampleDescriptionBox getSampleDescriptionBox() {
                                    return tracks.get(0).getSampleDescriptionBox();
                                }
                            });
                        }
                    }
                    DefaultMp4Builder builder = new DefaultMp4Builder();
                    builder.setFragmenter(new DefaultFragmenterImpl(2));
                    builder.build(movie).writeContainer(out.getChannel());
                } catch (Exception e) {
                    d.c(e);
                    return;
                }
                d.b(1.0);
                d.a(0);
            }, "transcoder");
            thread.setDaemon(true);
            thread.start();
        }
    }
}
