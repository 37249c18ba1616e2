// Stand-in for qt-faststart (QtFastStart.fastStart) under its shortened name: rewrites the MP4 with mp4parser, movie header first.
package o.a.a;

import com.googlecode.mp4parser.authoring.builder.DefaultFragmenterImpl;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class a {
    public static boolean a(File in, File out) throws IOException {
        try (FileOutputStream stream = new FileOutputStream(out)) {
            DefaultMp4Builder builder = new DefaultMp4Builder();
            builder.setFragmenter(new DefaultFragmenterImpl(2));
            builder.build(MovieCreator.build(in.getPath())).writeContainer(stream.getChannel());
        }
        // Always true, whereas QtFastStart returns false when the movie header already comes
        // first.
        return true;
    }
}
