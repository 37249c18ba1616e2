/*
 * Exercises the menu on the own profile's header. choose signs in, opens the own profile, shows
 * the popup and calls its click listener directly with the chosen item. open clicks a row by its
 * text and returns the next started activity's intent. The about page's rows must start the web
 * view, a mail intent and a dial intent; logout must clear the token and restart the task.
 */
package ltd.starthub.muly.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import com.thefinestartist.finestwebview.FinestWebViewActivity;
import com.usg.gmate.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;

import app.AppTest;
import f.r.a.g_2;
import ltd.starthub.muly.activities.MainActivity;

public class ProfileMenuTest extends AppTest {
    static MainActivity choose(int item) {
        MainActivity main = FollowersFragmentTest.signIn("google-alice");
        main.findViewById(R.id.more).performClick();
        FollowersFragmentTest.shown(main, R.id.profile_fragment).findViewById(R.id.header_more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calling the listener directly skips the popup's own dispatch, so only the menu handler
        // runs.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        return main;
    }

    static Intent open(MainActivity main, View rows, String row) {
        FollowersFragmentTest.row(rows, row).performClick();
        return shadowOf(main.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aboutShowsTheCardsWhoseRowsOpenTheBrowserMailAndDialer() {
        MainActivity main = choose(R.id.about);
        View about = FollowersFragmentTest.shown(main, R.id.about_fragment);
        assertTrue(texts(about).containsAll(List.of("About", "Clips", "Version\n3.01", "Support")));
        // Reaches the rows of the first card by position: the about view's second child, then its
        // first child twice. Any change to this nesting breaks the path.
        View rows = ((ViewGroup) ((ViewGroup) ((ViewGroup) about).getChildAt(1)).getChildAt(0)).getChildAt(0);
        assertEquals(FinestWebViewActivity.class.getName(), open(main, rows, "Website\nhttps://example.com").getComponent().getClassName());
        // The email and phone rows are checked by their mailto: and tel: data strings instead of
        // by component.
        assertEquals("mailto:support@example.com", open(main, rows, "Email\nsupport@example.com").getDataString());
        assertEquals("tel:+1 555 0100", open(main, rows, "Phone\n+1 555 0100").getDataString());
        about.findViewById(R.id.header_back).performClick();
        assertEquals(R.id.profile_fragment, main.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void logoutClearsTheTokenAndRestartsLoggedOut() {
        MainActivity main = choose(R.id.logout);
        assertNull(g_2.g("server_token", null));
        // Logout restarts the app with FLAG_ACTIVITY_CLEAR_TASK, and an activity started
        // afterwards must report loggedIn as false.
        assertTrue((shadowOf(main).getNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(start().viewModel.loggedIn);
    }
}
