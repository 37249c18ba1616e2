/*
 * Tests sharing from the first feed clip: a share link, a downloaded video with a read grant, and
 * a direct share to an installed app. firstClip can force one boolean resource to true without
 * changing resource files. share presses share and then a target, and returns the intent that
 * would go out, unwrapping a chooser.
 */
package ltd.starthub.muly.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.net.Uri;

import com.usg.gmate.R;

import java.net.URL;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.AppTest;
import app.ui.listeners2.PlayerFragment;
import ltd.starthub.muly.activities.MainActivity;

public class ClipSharingTest extends AppTest {
    public static PlayerFragment firstClip(int switchOn) {
        MainActivity main = start();
        Resources res = main.getResources();
        // The activity's Resources field is replaced with a subclass whose getBoolean returns true
        // for switchOn. Passing 0 matches no id, so every flag keeps its built value.
        ReflectionHelpers.setField(main, "mResources", new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
            @Override
            public boolean getBoolean(int id) {
                return id == switchOn || super.getBoolean(id);
            }
        });
        // f0 is the tag of the fragment at position 0 in the feed's pager.
        return (PlayerFragment) PlayerSliderFragmentTest.forYou(main).getChildFragmentManager().findFragmentByTag("f0");
    }

    static Intent share(PlayerFragment page, int target, boolean wait) {
        page.getView().findViewById(R.id.share).performClick();
        page.getActivity().findViewById(target).performClick();
        // With wait false, the condition is already true and the returned intent may be null. This
        // is how callers check that nothing was sent.
        waitFor(() -> !wait || shadowOf(page.getActivity()).peekNextStartedActivity() != null);
        Intent sent = shadowOf(page.getActivity()).getNextStartedActivity();
        // A chooser wraps the real send in EXTRA_INTENT, which is returned so callers see the real
        // send.
        return sent != null && sent.hasExtra(Intent.EXTRA_INTENT) ? sent.getParcelableExtra(Intent.EXTRA_INTENT) : sent;
    }

    @Test
    public void linkToTheClip() {
        PlayerFragment page = firstClip(R.bool.sharing_links_enabled);
        Uri link = Uri.parse(share(page, R.id.share_other, true).getStringExtra(Intent.EXTRA_TEXT));
        // With sharing_links_enabled switched on, EXTRA_TEXT is a URL. Its link parameter opens
        // the clip by id on sharing_links_domain, st carries the description and si carries the
        // screenshot.
        assertEquals("https://" + page.getString(R.string.sharing_links_domain) + "/clips?first=" + page.video.id, link.getQueryParameter("link"));
        assertEquals(page.video.description, link.getQueryParameter("st"));
        assertEquals(page.video.screenshot, link.getQueryParameter("si"));
    }

    @Test
    public void downloadedVideoWithAReadGrant() throws Exception {
        PlayerFragment page = firstClip(0);
        Intent sent = share(page, R.id.share_other, true);
        assertEquals("video/*", sent.getType());
        // Only the read-grant bit is compared, so any other flags on the intent do not matter.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri video = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        byte[] served = new URL(page.video.video).openStream().readAllBytes();
        assertArrayEquals(served, page.requireContext().getContentResolver().openInputStream(video).readAllBytes());
        // Sharing again without waiting already yields the same content URI, so the earlier
        // download is reused.
        assertEquals(video, share(page, R.id.share_other, false).getParcelableExtra(Intent.EXTRA_STREAM));

        // A changed id and a URL the server does not serve make the download fail. Nothing is
        // sent, and the progress dialog must close.
        page.video.id = 0;
        page.video.video = server.url() + "files/missing/clip.mp4";
        assertNull(share(page, R.id.share_other, false));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(page.getActivity()).getNextStartedActivity());
    }

    @Test
    public void instagramDirectlyWhenInstalledElseTheChooser() {
        PlayerFragment page = firstClip(0);
        // Until the package is installed, the share_instagram target sends an intent with no
        // package. After installPackage, the intent names that package.
        assertNull(share(page, R.id.share_instagram, true).getPackage());
        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        shadowOf(page.getActivity().getPackageManager()).installPackage(instagram);
        assertEquals(instagram.packageName, share(page, R.id.share_instagram, false).getPackage());
    }
}
