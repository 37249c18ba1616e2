/*
 * Runs the media workers through WorkManager under Robolectric with native graphics and checks the
 * files they write. request packs alternating keys and values into input Data. run enqueues one
 * request or a chain of two, polls the last request's WorkInfo until it finishes, and returns its
 * state. clip copies the sample clip to a new cache file, and output makes a new cache path.
 * length reads one track's duration in milliseconds, and playable asserts that the first track has
 * data and an avcC box. addMetadata and addFrame register the duration, size and frames that the
 * metadata retriever reports for a path.
 */
package ltd.starthub.muly.workers;

import static android.media.MediaMetadataRetriever.METADATA_KEY_DURATION;
import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT;
import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame;
import static org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkInfo.State;
import androidx.work.WorkManager;

import com.coremedia.iso.IsoFile;
import com.googlecode.mp4parser.authoring.Edit;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.util.Path;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.util.DataSource;

import app.AppTest;
import app.media.model.FilterType;
import app.media.util.CacheFileUtils;
import ltd.starthub.muly.data.models.Clip;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorkersTest extends AppTest {
    private static final String SHORT = "src/test/data/short.mp4";
    private final Context context = RuntimeEnvironment.getApplication();

    private String clip() throws Exception {
        File copy = CacheFileUtils.createCacheFile(context, ".mp4");
        // Every call copies the sample to a new cache file, so metadata registered on one copy and
        // worker writes never affect the shared file or another test.
        Files.copy(new File("src/test/data/clip.mp4").toPath(), copy.toPath());
        return copy.getPath();
    }

    private String output(String extension) {
        return CacheFileUtils.createCacheFile(context, extension).getPath();
    }

    private static OneTimeWorkRequest request(Class<? extends ListenableWorker> worker, Object... keysAndValues) {
        Map<String, Object> input = new HashMap<>();
        // Keys sit at even indexes with their values at the next odd index; an odd argument count
        // throws ArrayIndexOutOfBoundsException. Values must be types that Data accepts, such as
        // the String[], long and float used here.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            input.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(worker);
        builder.setInputData(new Data(input));
        return builder.build();
    }

    private State run(OneTimeWorkRequest... chain) {
        WorkManager workManager = WorkManager.getInstance(context);
        // With two requests, the second runs after the first through then, and the state returned
        // is that of the second.
        if (chain.length == 1) {
            workManager.enqueue(chain[0]);
        } else {
            workManager.beginWith(chain[0]).then(chain[1]).enqueue();
        }
        LiveData<WorkInfo> info = workManager.getWorkInfoByIdLiveData(chain[chain.length - 1].getId());
        // Polls until a finished state (SUCCEEDED, FAILED or CANCELLED), so a worker that fails
        // returns FAILED instead of leaving the test waiting.
        waitFor(() -> info.getValue() != null && info.getValue().getState().isFinished());
        return info.getValue().getState();
    }

    private static long length(String path, String handler) throws Exception {
        for (Track t : MovieCreator.build(path).getTracks()) {
            if (t.getHandler().equals(handler)) {
                // Converts timescale units to milliseconds; for example, 180000 units at timescale
                // 90000 gives 180000*1000/90000 = 2000. The method returns -1 when no track has
                // the handler.
                return t.getDuration() * 1000 / t.getTrackMetaData().getTimescale();
            }
        }
        return -1;
    }

    private static Track playable(String path) throws Exception {
        Track video = MovieCreator.build(path).getTracks().get(0);
        // A non-empty first sample and an avc1/avcC box show that the first track is H.264 and
        // carries its decoder configuration.
        assertTrue(video.getSamples().get(0).getSize() > 0);
        assertNotNull(Path.getPath(video.getSampleDescriptionBox(), "avc1/avcC"));
        return video;
    }

    @Test
    public void mergeJoinsTheClips() throws Exception {
        String output = output(".mp4");
        String[] videos = {SHORT, clip(), clip()};
        assertEquals(State.SUCCEEDED, run(request(MergeVideosWorker2.class, "videos", videos, "output", output)));
        assertEquals(5000, length(output, "vide"));
        playable(output);
        // Merging a single video must also succeed, and every edit-list segment of the result must
        // last 1 within a tolerance of 0.2.
        assertEquals(State.SUCCEEDED, run(request(MergeVideosWorker2.class, "videos", new String[]{SHORT}, "output", output)));
        for (Edit edit : playable(output).getEdits()) {
            assertEquals(1, edit.getSegmentDuration(), 0.2);
        }
    }

    @Test
    public void musicIsCutToTheVideosLength() throws Exception {
        String video = clip();
        // The metadata says the video lasts 1000 ms, so the audio must be cut to that: the sound
        // track must end up between 1000 and 1200 ms, while the video track keeps its own 2000 ms.
        addMetadata(DataSource.toDataSource(context, Uri.fromFile(new File(video))), METADATA_KEY_DURATION, "1000");
        String output = output(".mp4");
        String audio = Uri.fromFile(new File(clip())).toString();
        assertEquals(State.SUCCEEDED, run(request(MergeAudioVideoWorker2.class,
                "audio", audio, "video", video, "output", output)));
        assertEquals(2000, length(output, "vide"));
        long sound = length(output, "soun");
        assertTrue(sound >= 1000 && sound < 1200);
    }

    @Test
    public void trimKeepsTheRange() throws Exception {
        String output = output(".mp4");
        assertEquals(State.SUCCEEDED, run(request(VideoTrimmerWorker3.class,
                "input", SHORT, "output", output, "start", 300L, "end", 800L)));
        assertEquals(800, length(output, "vide"));
        assertEquals(800, length(output, "soun"), 128);
        playable(output);
    }

    @Test
    public void speedAndFilterWriteTheirOutputAndFailWithoutInput() throws Exception {
        String input = clip();
        for (Class<? extends ListenableWorker> worker : List.of(VideoSpeedWorker.class, VideoSpeedWorker2.class)) {
            String output = output(".mp4");
            assertEquals(State.SUCCEEDED, run(request(worker, "input", input, "output", output, "speed", 2f)));
            assertTrue(new File(output).length() > 0);
            // A missing input path (the .gone suffix) must make each speed worker fail.
            assertEquals(State.FAILED, run(request(worker, "input", input + ".gone", "output", output)));
        }
        // Width and height are registered once before the loop, so every FilterType runs on a
        // 1920x1080 input; the filter name is the assertion message, so a failure names its
        // filter.
        addMetadata(input, METADATA_KEY_VIDEO_WIDTH, "1920");
        addMetadata(input, METADATA_KEY_VIDEO_HEIGHT, "1080");
        for (FilterType filter : FilterType.values()) {
            String output = output(".mp4");
            assertEquals(filter.name(), State.SUCCEEDED, run(request(VideoFilterWorker.class,
                    "input", input, "output", output, "filter", filter.name())));
            assertTrue(new File(output).length() > 0);
        }
    }

    @Test
    public void fastStartPutsTheMovieHeaderFirst() throws Exception {
        for (Class<? extends ListenableWorker> worker : List.of(FixFastStartWorker.class, FixFastStartWorker2.class)) {
            String output = output(".mp4");
            assertEquals(State.SUCCEEDED, run(request(worker, "input", clip(), "output", output)));
            try (IsoFile file = new IsoFile(output)) {
                // The moov box must come directly after the first box, at index 1, for both
                // fast-start workers.
                assertEquals("moov", file.getBoxes().get(1).getType());
            }
        }
        String output = output(".mp4");
        assertEquals(State.SUCCEEDED, run(request(FixFastStartWorker2.class, "input", SHORT, "output", output)));
        playable(output);
    }

    @Test
    public void previewIsMadeFromTheFramesAndNeedsOneSecond() throws Exception {
        String video = clip();
        // The clip is declared as 2000 ms long with 32x24 frames at 100, 1000, 1250, 1500 and 1750
        // ms; addFrame takes microseconds, hence ms * 1000.
        addMetadata(video, METADATA_KEY_DURATION, "2000");
        for (long ms : new long[]{100, 1000, 1250, 1500, 1750}) {
            addFrame(video, ms * 1000, Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888));
        }
        String screenshot = output(".png");
        String preview = output(".gif");
        assertEquals(State.SUCCEEDED, run(request(GeneratePreviewWorker.class,
                "input", video, "screenshot", screenshot, "preview", preview)));
        byte[] png = Files.readAllBytes(new File(screenshot).toPath());
        // The screenshot must decode as a PNG 32 pixels wide, and the preview must begin with the
        // GIF89a header.
        assertEquals(32, BitmapFactory.decodeByteArray(png, 0, png.length).getWidth());
        assertEquals("GIF89a", new String(Files.readAllBytes(new File(preview).toPath()), 0, 6));

        // Once the duration is changed to 900 ms, under one second, the same worker must fail.
        addMetadata(video, METADATA_KEY_DURATION, "900");
        assertEquals(State.FAILED, run(request(GeneratePreviewWorker.class,
                "input", video, "screenshot", output(".png"), "preview", output(".gif"))));
    }

    @Test
    public void downloadThenWatermarkWritesTheFileAndA404Fails() throws Exception {
        Clip clip = new Clip();
        clip.video = server.url() + "files/clip1.mp4";
        File download = new File(output(".mp4"));
        File watermarked = new File(output(".mp4"));
        addMetadata(download.getPath(), METADATA_KEY_VIDEO_WIDTH, "640");
        addMetadata(download.getPath(), METADATA_KEY_VIDEO_HEIGHT, "360");
        // The requests from e_2.q and e_2.t run as a chain, with width and height registered on
        // the download path beforehand. Both output files must match the server's bytes exactly.
        assertEquals(State.SUCCEEDED, run(f.x.b.e_2.q(clip, download, false),
                f.x.b.e_2.t(clip, download, watermarked, false)));
        byte[] served = Files.readAllBytes(new File("stubs/server/clip.mp4").toPath());
        assertArrayEquals(served, Files.readAllBytes(download.toPath()));
        assertArrayEquals(served, Files.readAllBytes(watermarked.toPath()));

        clip.video = server.url() + "missing/clip.mp4";
        File missing = new File(output(".mp4"));
        // A path the server does not have must fail the request and leave no file behind.
        assertEquals(State.FAILED, run(f.x.b.e_2.q(clip, missing, false)));
        assertFalse(missing.exists());
    }
}
