/*
 * Checks the upload form end to end against a server of its own. A logged-in user submits a video
 * with form fields. An upload made with a bad token is kept as a draft, which is reopened from the
 * profile and sent. The AnyVideo shadow makes every MediaMetadataRetriever report a 2000 ms
 * duration and a blank 32x24 frame, so the form can take the sample mp4. Results are read back
 * from the server's clips endpoint.
 */
package ltd.starthub.muly.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.usg.gmate.R;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import app.AppTest;
import app.ui.listeners2.DraftsFragment;
import f.r.a.g_2;
import ltd.starthub.muly.fragments.ProfileFragment;
import server.ServerStandIn;

/**
 * Registers AnyVideo for every test in this class in place of the default MediaMetadataRetriever
 * shadow.
 */
@Config(shadows = UploadActivityTest.AnyVideo.class)
public class UploadActivityTest extends AppTest {
    @Implements(MediaMetadataRetriever.class)
    public static class AnyVideo extends ShadowMediaMetadataRetriever {
        @Implementation
        protected String extractMetadata(int key) {
            // Only the duration key gets a value. Every other key yields null.
            return key == MediaMetadataRetriever.METADATA_KEY_DURATION ? "2000" : null;
        }

        @Implementation
        protected Bitmap getFrameAtTime(long timeUs, int option) {
            return Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        }
    }

    /**
     * Started once for the whole class and shared by all its tests. newest() reads uploads back
     * from it.
     */
    static ServerStandIn uploads;

    @BeforeClass
    public static void startOwnServer() throws Exception {
        uploads = new ServerStandIn(0);
        uploads.start();
        // server_url is pointed at this instance, so the app talks to it rather than to the shared
        // server.
        System.setProperty("server_url", uploads.url());
    }

    /**
     * Feeds the same sign-in result MainActivityTest uses, waits for server_token, then returns a
     * fresh MainActivity that starts logged in.
     */
    static MainActivity login() {
        start().onActivityResult(60601, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount("google-alice")));
        waitFor(() -> g_2.g("server_token", null) != null);
        return start();
    }

    /**
     * With a null intent, the sample clip is copied to merged.mp4 in the cache dir and passed as
     * the video extra. Files.copy throws if that file already exists, so this helper expects an
     * empty cache.
     */
    static UploadActivity form(Intent intent) throws Exception {
        if (intent == null) {
            File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "merged.mp4");
            Files.copy(new File("src/test/data/clip.mp4").toPath(), video.toPath());
            intent = new Intent().putExtra("video", video.getPath());
        }
        return Robolectric.buildActivity(UploadActivity.class, intent).setup().get();
    }

    static void submit(UploadActivity form, String description) {
        ((EditText) form.findViewById(R.id.description)).setText(description);
        form.findViewById(R.id.header_more).performClick();
    }

    /**
     * ISO-8859-1 maps every byte to one char, so binary mp4 data can be searched with indexOf.
     */
    static String get(String url) throws Exception {
        return new String(new URL(url).openStream().readAllBytes(), "ISO-8859-1");
    }

    static JsonObject newest() throws Exception {
        // Takes the first element of data for user=1. The assertions treat it as the most recent
        // upload.
        return JsonParser.parseString(get(uploads.url() + "clips?user=1")).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
    }

    @Test
    public void doneFastStartsPreviewsAndUploadsTheVideoWithTheFormsFields() throws Exception {
        login();
        UploadActivity form = form(null);
        Switch comments = form.findViewById(R.id.comments);
        // comments starts checked. Turning it off and private2 on must reach the server as
        // comments false and private true.
        assertTrue(comments.isChecked());
        comments.setChecked(false);
        ((Switch) form.findViewById(R.id.private2)).setChecked(true);
        submit(form, "First upload #dance");
        waitFor(form::isFinishing);
        JsonObject clip = newest();
        assertEquals("First upload #dance", clip.get("description").getAsString());
        // The test never sets a language, yet the stored clip must carry eng.
        assertEquals("eng", clip.get("language").getAsString());
        assertTrue(clip.get("private").getAsBoolean() && !clip.get("comments").getAsBoolean());
        String video = get(clip.get("video").getAsString());
        // moov before mdat means the uploaded mp4 has its index at the front.
        assertTrue(video.indexOf("moov") < video.indexOf("mdat"));
    }

    @Test
    public void aFailedUploadIsADraftThatOpensInTheFormAndIsSentFromThere() throws Exception {
        MainActivity main = login();
        String token = g_2.g("server_token", null);
        // An expired token makes the upload fail. The dialog must close while the form stays open.
        g_2.o("server_token", "expired");
        UploadActivity failed = form(null);
        submit(failed, "Kept as a draft");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(failed.isFinishing());

        // The real token is put back so that the draft can be sent later.
        g_2.o("server_token", token);
        main.findViewById(R.id.more).performClick();
        waitFor(() -> main.getNavController().getCurrentDestination().getId() == R.id.profile_fragment);
        ProfileFragment profile = (ProfileFragment) main.getNavController().getCurrentBackStackEntry().fragment;
        ViewPager2 pager = profile.getView().findViewById(R.id.pager);
        // The profile pager must reach four pages. Page 3 is the drafts page, found by the
        // f-plus-position tag FragmentStateAdapter gives its fragments.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 4);
        pager.setCurrentItem(3);
        DraftsFragment drafts = (DraftsFragment) profile.getChildFragmentManager().findFragmentByTag("f3");
        RecyclerView list = drafts.getView().findViewById(R.id.drafts);
        waitFor(() -> texts(list).contains("Kept as a draft"));
        // Clicking the draft row starts UploadActivity, and form builds it from that started
        // intent, so it opens with the draft's description.
        list.getChildAt(0).performClick();
        UploadActivity edit = form(shadowOf(main).getNextStartedActivity());
        assertEquals("Kept as a draft", ((EditText) edit.findViewById(R.id.description)).getText().toString());
        submit(edit, "Sent from the draft");
        waitFor(edit::isFinishing);
        assertEquals("Sent from the draft", newest().get("description").getAsString());
        // After the draft is sent, a reload must leave the list with no rows and show the empty
        // view.
        drafts.viewModel.load();
        waitFor(() -> drafts.getView().findViewById(R.id.empty).getVisibility() == View.VISIBLE && list.getChildCount() == 0);
    }
}
