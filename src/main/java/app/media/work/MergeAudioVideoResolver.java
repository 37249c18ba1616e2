/*
 * Builds and starts a job that combines an audio file with a video and writes the result to the
 * worker's "output" path. attachCompleter reads the audio, video and output paths from the
 * worker's input data. It then fits the audio to the video's duration, adds the video track, and
 * hands the completer to MergeAudioVideoProgressListener. It returns null, so the future is
 * completed only through that listener.
 */
package app.media.work;

import android.net.Uri;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.io.File;
import java.util.concurrent.TimeUnit;

import ltd.starthub.muly.workers.MergeAudioVideoWorker2;

public final class MergeAudioVideoResolver implements CallbackToFutureAdapter.Resolver {
    public final MergeAudioVideoWorker2 worker;

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        MergeAudioVideoWorker2 self = this.worker;
        f.t.c.f.e_2 mediaType = f.t.c.f.e_2.AUDIO;
        String audioPath = self.getInputData().getString("audio");
        String videoPath = self.getInputData().getString("video");
        String outputPath = self.getInputData().getString("output");

        /**
         * Get audio stream
         */
        f.t.c.k.c_2 audioDataSource = f.x.b.e_2.p(self.getApplicationContext(), audioPath);

        /**
         * Video processing
         */
        f.t.c.e_2.b processor = new f.t.c.e_2.b(outputPath);
        // The audio source reports microseconds; converting to milliseconds lets it be compared
        // with the video duration.
        long audioDurationMillis = TimeUnit.MICROSECONDS.toMillis(((f.t.c.k.e_2) audioDataSource).b());
        long videoDurationMillis = f.x.b.e_2.C(self.getApplicationContext(), Uri.fromFile(new File(videoPath)));
        // Longer audio is cut to the video's length; shorter audio gets a filler source for the rest.
        if (audioDurationMillis > videoDurationMillis) {
            // For example, 40 s of audio over a 30 s video keeps only 0 to 30,000,000 µs of the
            // audio.
            processor.a(mediaType, new f.t.c.k.b(audioDataSource, 0L, TimeUnit.MILLISECONDS.toMicros(videoDurationMillis)));
        } else {
            processor.a(mediaType, audioDataSource);
            // For example, 20 s of audio over a 30 s video gets a 10,000,000 µs filler; when the
            // lengths are equal, the filler spans zero.
            processor.a(mediaType, new f.t.c.k.a(TimeUnit.MILLISECONDS.toMicros(videoDurationMillis - audioDurationMillis)));
        }
        processor.a(f.t.c.f.e_2.VIDEO, new f.t.c.k.g_2(videoPath));
        // Completion, failure and cancellation reports from the job reach the worker's future only
        // through this listener.
        processor.d = new MergeAudioVideoProgressListener(self, completer);
        processor.g = new f.t.c.l.c_2();
        processor.b();

        return null;
    }

    public MergeAudioVideoResolver(MergeAudioVideoWorker2 worker) {
        this.worker = worker;
    }
}
