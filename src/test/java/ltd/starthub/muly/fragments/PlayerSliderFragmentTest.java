/*
 * Tests the swipeable clip feed inside the home tabs. tabs returns the first child fragment of the
 * nav host. forYou looks up that fragment's page tagged f1 and waits until it has clips. The tests
 * cover one active page at a time, preparing the next clip, signal and reset events, native ads
 * placed from a stored ads list, and the sign-in gate on the following tab.
 */
package ltd.starthub.muly.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.tabs.TabLayout;
import com.usg.gmate.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.AppTest;
import app.data.ClipDataSource;
import app.events.ResetEvent;
import app.events.SignalEvent;
import app.ui.listeners2.ContentFragment;
import app.ui.listeners2.PlayerFragment;
import app.ui.listeners2.SignInPromptFragment;
import f.r.a.g_2;
import ltd.starthub.muly.activities.MainActivity;

public class PlayerSliderFragmentTest extends AppTest {
    static Fragment tabs(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments().get(0);
    }

    static PlayerSliderFragment forYou(MainActivity main) {
        // ViewPager2's fragment adapter tags each page with "f" plus its item id, so f1 is the
        // second tab.
        PlayerSliderFragment slider = (PlayerSliderFragment) tabs(main).getChildFragmentManager().findFragmentByTag("f1");
        waitFor(() -> slider.pager.getAdapter().getItemCount() > 0);
        return slider;
    }

    @Test
    public void swipingActivatesOnePageAndSignalsAndResetsMoveTheFeed() {
        MainActivity main = start();
        PlayerSliderFragment slider = forYou(main);
        // Opening the feed must have recorded a clip_seen_until value above zero.
        assertTrue(g_2.d("clip_seen_until", 0L) > 0);
        ViewPager2 pager = slider.pager;
        PlayerFragment first = (PlayerFragment) slider.getChildFragmentManager().findFragmentByTag("f0");
        // Only the visible page is active; moving to item 1 must pass the flag from the first page
        // to the second.
        assertTrue(first.active);
        pager.setCurrentItem(1);
        PlayerFragment second = (PlayerFragment) slider.getChildFragmentManager().findFragmentByTag("f1");
        assertFalse(first.active);
        assertTrue(second.active);
        // Takes the video of the clip at index 2, one past the current page, and waits until c on
        // the container's f_2 instance returns a file: string for it.
        String next = ((PlayerSliderFragment.PlayerSliderPagerAdapter) pager.getAdapter()).clipDiffer.getItem(2).video;
        f.h.a.f_2 proxy = ltd.starthub.muly.MainApplication.container.get(f.h.a.f_2.class);
        waitFor(() -> proxy.c(next).startsWith("file:"));

        // A SignalEvent carrying the current page's video id must advance the pager to the
        // following item.
        EventBus.getDefault().post(new SignalEvent(second.video.id));
        waitFor(() -> pager.getCurrentItem() == 2);

        // A reset and a pull-to-refresh must each replace the data source object; the checks
        // compare identity, so the same object reloaded would not pass.
        ClipDataSource before = slider.viewModel.dataSource.dataSourceLiveData.getValue();
        EventBus.getDefault().post(new ResetEvent());
        waitFor(() -> slider.viewModel.dataSource.dataSourceLiveData.getValue() != before);
        ClipDataSource reset = slider.viewModel.dataSource.dataSourceLiveData.getValue();
        new app.ui.listeners2.PullToRefreshListener(slider).onRefresh();
        waitFor(() -> slider.viewModel.dataSource.dataSourceLiveData.getValue() != reset);
        assertNotSame(reset, slider.viewModel.dataSource.dataSourceLiveData.getValue());
    }

    @Test
    public void nativeAdsArePlacedByTheAdsList() {
        // The ads JSON holds a native player ad with interval 2 and a player interstitial. It is
        // stored before the activity is built so that setup reads it.
        g_2.o("advertisements", "[{\"location\":\"player\",\"type\":\"native\",\"network\":\"admob\",\"unit\":\"n1\",\"interval\":2},{\"location\":\"player\",\"type\":\"interstitial\",\"network\":\"admob\",\"unit\":\"i1\"}]");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Pausing and resuming runs the activity's lifecycle once more; the page scroll
        // subscription must still be live afterwards.
        PlayerSliderFragment slider = forYou(controller.pause().resume().get());
        assertFalse(slider.pageScrollSubscription.isDisposed());
        slider.pager.setCurrentItem(2);
        // With interval 2, the page at position 2 must be a ContentFragment instead of a player
        // page.
        assertTrue(slider.getChildFragmentManager().findFragmentByTag("f2") instanceof ContentFragment);
    }

    @Test
    public void followingTabPromptsSignInWhenLoggedOutAndShowsFollowedClipsWhenLoggedIn() {
        MainActivity main = start();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(0).select();
        // While logged out, the first tab holds a sign-in prompt instead of a feed.
        assertTrue(tabs(main).getChildFragmentManager().findFragmentByTag("f0") instanceof SignInPromptFragment);

        main.onActivityResult(60601, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount("google-alice")));
        waitFor(() -> g_2.g("server_token", null) != null);
        MainActivity loggedIn = start();
        ((TabLayout) loggedIn.findViewById(R.id.tabs)).getTabAt(0).select();
        PlayerSliderFragment following = (PlayerSliderFragment) tabs(loggedIn).getChildFragmentManager().findFragmentByTag("f0");
        waitFor(() -> following.pager.getAdapter().getItemCount() > 0);
        PlayerSliderFragment.PlayerSliderPagerAdapter adapter = (PlayerSliderFragment.PlayerSliderPagerAdapter) following.pager.getAdapter();
        // Every clip in the following feed must belong to the one account that the signed-in user
        // follows.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            assertTrue(adapter.clipDiffer.getItem(i).user.username.equals("bruno"));
        }
    }
}
