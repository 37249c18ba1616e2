/*
 * Covers the recorder flow: opening RecorderActivity from MainActivity, recording segments,
 * changing speed and camera, merging for upload, picking and trimming a gallery video, and
 * previewing from UploadActivity. The camera_source system property is set to the sample mp4
 * before the recorder opens, and the tests then expect real segment files. The helpers chain
 * screens by taking the intent one activity started and building the next activity from it, so
 * each test follows the app's own hand-offs.
 */
package ltd.starthub.muly.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.usg.gmate.R;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import app.AppTest;
import app.ui.listeners2.PlayerFragment;
import ltd.starthub.muly.fragments.ClipSharingTest;

public class RecorderActivityTest extends AppTest {
    private static final String CLIP = "src/test/data/clip.mp4";

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * server_token is given a value through g_2.o first. Without a login, record shows the login
     * sheet instead of starting the recorder, as MainActivityTest checks.
     */
    private static RecorderActivity recorder() {
        System.setProperty("camera_source", CLIP);
        f.r.a.g_2.o("server_token", "token");
        MainActivity main = start();
        click(main, R.id.record);
        return open(RecorderActivity.class, started(main));
    }

    /**
     * Each id is clicked in order, with a waitFor after every click before the next one.
     */
    private static void click(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            waitFor(() -> true);
        }
    }

    /**
     * Waits until some activity has been started, then removes that intent from the queue and
     * returns it. The next call therefore sees the intent started after it.
     */
    private static Intent started(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Fails unless the started screen is UploadActivity, and returns the file named by its video
     * extra.
     */
    private static File uploaded(Activity activity) {
        Intent intent = started(activity);
        assertEquals("ltd.starthub.muly.activities.UploadActivity", intent.getComponent().getClassName());
        return new File(intent.getStringExtra("video"));
    }

    @Test
    public void segmentsAreSavedAtTheChosenSpeedAndFlipWaits() {
        RecorderActivity recorder = recorder();
        // The second flip comes while capture is recording, so it is refused with
        // recorder_error_in_progress. The camera stays on e_2.FRONT, set by the first flip.
        click(recorder, R.id.flip, R.id.capture, R.id.flip);
        assertEquals(recorder.getString(R.string.recorder_error_in_progress), getTextOfLatestToast());
        assertEquals(f.t.a.t.e_2.FRONT, recorder.camera.s.n());
        // The first capture stops segment one. Then speed2x is chosen and a start/stop pair
        // records segment two at 2x, giving two clips in the session.
        click(recorder, R.id.capture, R.id.speed2x, R.id.capture, R.id.capture);
        assertEquals(2f, recorder.session.speed, 0);
        waitFor(() -> recorder.session.clips.size() == 2);
        assertTrue(new File(recorder.session.clips.get(1).path).length() > 0);
    }

    @Test
    public void sheetWaitsForTheStopAndCloseAsksFirst() {
        RecorderActivity recorder = recorder();
        View sheet = recorder.findViewById(R.id.sheet);
        // Pressing speed while recording leaves the sheet hidden. Once the second capture stops,
        // speed shows it.
        click(recorder, R.id.capture, R.id.speed);
        assertEquals(View.GONE, sheet.getVisibility());
        click(recorder, R.id.capture, R.id.speed, R.id.close);
        assertEquals(View.VISIBLE, sheet.getVisibility());
        // Button -1 is AlertDialog.BUTTON_POSITIVE, which confirms the close prompt and finishes
        // the recorder.
        ShadowAlertDialog.getLatestAlertDialog().getButton(-1).performClick();
        waitFor(recorder::isFinishing);
    }

    @Test
    public void finishMergesTheSegmentsForUpload() {
        RecorderActivity recorder = recorder();
        // done with no segments is refused with recorder_error_no_clips. done during a recording
        // is refused with recorder_error_in_progress.
        click(recorder, R.id.done);
        assertEquals(recorder.getString(R.string.recorder_error_no_clips), getTextOfLatestToast());
        click(recorder, R.id.capture, R.id.done);
        assertEquals(recorder.getString(R.string.recorder_error_in_progress), getTextOfLatestToast());
        // The first capture stops the running segment, and the next two record a second one, so
        // two segments are merged.
        click(recorder, R.id.capture, R.id.capture, R.id.capture);
        waitFor(() -> recorder.session.clips.size() == 2);
        click(recorder, R.id.done);
        // A merged file larger than the sample clip is taken as evidence that both segments went
        // in.
        assertTrue(uploaded(recorder).length() > new File(CLIP).length());
    }

    @Test
    public void useThisSoundOpensTheRecorderWithIt() throws Exception {
        // firstClip(0) switches no boolean resource on. The sound button on the clip page starts
        // the recorder, and the recorder's audio must match the served video file byte for byte.
        PlayerFragment page = ClipSharingTest.firstClip(0);
        page.getView().findViewById(R.id.sound).performClick();
        Uri audio = open(RecorderActivity.class, started(page.getActivity())).session.audio;
        assertArrayEquals(new URL(page.video.video).openStream().readAllBytes(), Files.readAllBytes(new File(audio.getPath()).toPath()));
    }

    @Test
    public void trimmerCutsAtMostTheLimit() {
        RecorderActivity recorder = recorder();
        click(recorder, R.id.pick);
        Intent pick = started(recorder);
        assertEquals("video/*", pick.getType());
        // A cancelled pick must start nothing. Only an OK result with data goes on to trimming.
        shadowOf(recorder).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(recorder).peekNextStartedActivity());
        shadowOf(recorder).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked(new File(CLIP))));
        Intent trim = started(recorder);
        // Metadata key 9 is registered as 65000 for the exact URI in the trim intent's video
        // extra, before TrimmerActivity reads it.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(trim.getStringExtra("video"))), 9, "65000");
        TrimmerActivity trimmer = open(TrimmerActivity.class, trim);
        // The source is 65000 ms, which would read 01:05, yet the selection shows 01:00. The
        // initial range is capped below the full length.
        assertEquals("01:00", ((TextView) trimmer.findViewById(R.id.selection)).getText().toString());
        View range = trimmer.trimmerView;
        // A touch released at a quarter of the view's width changes the range, and the selection
        // becomes 00:43.
        range.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, range.getWidth() / 4f, 0, 0));
        assertEquals("00:43", ((TextView) trimmer.findViewById(R.id.selection)).getText().toString());
        // header_back finishes the trimmer. header_more is then clicked on the finishing activity
        // and must still start UploadActivity with a non-empty file.
        click(trimmer, R.id.header_back);
        assertTrue(trimmer.isFinishing());
        click(trimmer, R.id.header_more);
        assertTrue(uploaded(trimmer).length() > 0);
    }

    @Test
    public void previewFromTheUploadFormPlaysTheVideo() {
        // UploadActivity is built directly with the sample path. Its thumbnail opens
        // PreviewActivity, and the first child of the preview's content view is a VideoView
        // playing that same path.
        UploadActivity upload = open(UploadActivity.class, new Intent().putExtra("video", CLIP));
        click(upload, R.id.thumbnail);
        PreviewActivity preview = open(PreviewActivity.class, started(upload));
        assertEquals(CLIP, shadowOf((VideoView) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0)).getVideoPath());
        preview.onBackPressed();
        assertTrue(preview.isFinishing());
    }
}
