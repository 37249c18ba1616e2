/*
 * Covers the photo viewer. Tapping a profile photo navigates to the viewer, which shows the
 * username and loads the image from the test server. Navigating with a ShareEvent that points at a
 * file the server does not have must end in the internet error toast.
 */
package ltd.starthub.muly.fragments;

import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.usg.gmate.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.AppTest;
import app.ui.core.ShareEvent;
import ltd.starthub.muly.activities.MainActivity;

public class PhotoViewerFragmentTest extends AppTest {
    @Test
    public void profilePhotoOpensTheViewerAndAFailedLoadShowsTheNetworkError() {
        MainActivity main = start();
        main.openUserByUsername("alice");
        View profile = FollowersFragmentTest.shown(main, R.id.profile_fragment);
        waitFor(() -> texts(profile).contains("@alice"));
        profile.findViewById(R.id.photo).performClick();
        View viewer = FollowersFragmentTest.shown(main, R.id.photo_viewer_fragment);
        assertTrue(texts(viewer).contains("@alice"));
        waitFor(() -> ((ImageView) viewer.findViewById(R.id.photo)).getDrawable() != null);

        // The path does not exist on the stub server, so the load fails; the toast appears
        // asynchronously and is therefore polled.
        main.getNavController().navigate(new ShareEvent("@nobody", Uri.parse(server.url() + "missing.png"), null));
        waitFor(() -> main.getString(R.string.error_internet).equals(ShadowToast.getTextOfLatestToast()));
    }
}
