/*
 * Rewrites the MP4 at the input "input" into a new file at "output" by parsing it into an
 * mp4parser Movie and rebuilding it with DefaultMp4Builder, which writes the movie header ahead of
 * the media data. Any exception during parsing, building or writing yields failure. The output
 * stream is closed whether or not the write succeeded.
 */
package ltd.starthub.muly.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;

import java.io.File;
import java.io.FileOutputStream;

public class FixFastStartWorker extends Worker {
    public FixFastStartWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        // Get parameters
        final String input = getInputData().getString("input");
        final String output = getInputData().getString("output");

        // Create stream
        FileOutputStream fos = null;

        try {
            // Add faststart
            final Movie movie = MovieCreator.build(input);
            final Container out = new DefaultMp4Builder().build(movie);

            // Save
            fos = new FileOutputStream(new File(output));
            // Writes the rebuilt container through the stream's channel; closing happens in the
            // finally block.
            out.writeContainer(fos.getChannel());

            return ListenableWorker.Result.success();
        } catch (Exception ignored) {
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }

        return ListenableWorker.Result.failure();
    }
}
