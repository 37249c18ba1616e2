/*
 * Checks the profile screen for another user and for the signed-in user. profile polls the nav
 * controller until it reaches the profile destination and returns that back-stack fragment.
 * Another user's profile shows a name, a handle, action buttons and a clip grid in its first tab.
 * The own profile has four tabs, hides the actions and shows the header menu.
 */
package ltd.starthub.muly.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.tabs.TabLayout;
import com.usg.gmate.R;

import org.junit.Test;

import app.AppTest;
import f.r.a.g_2;
import ltd.starthub.muly.activities.MainActivity;

public class ProfileFragmentTest extends AppTest {
    static ProfileFragment profile(MainActivity main) {
        waitFor(() -> main.getNavController().getCurrentDestination().getId() == R.id.profile_fragment);
        return (ProfileFragment) main.getNavController().getCurrentBackStackEntry().fragment;
    }

    @Test
    public void openUserByUsernameShowsTheUserAndTheirClips() {
        MainActivity main = start();
        main.openUserByUsername("alice");
        ProfileFragment profile = profile(main);
        View root = profile.getView();
        waitFor(() -> texts(root).contains("Alice Moreau"));
        assertTrue(texts(root).contains("@alice"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.actions).getVisibility());
        // The first tab's grid is tagged f0; once its two clips have loaded, the empty view must
        // stay hidden.
        ClipGridFragment grid = (ClipGridFragment) profile.getChildFragmentManager().findFragmentByTag("f0");
        RecyclerView clips = grid.getView().findViewById(R.id.clips);
        waitFor(() -> clips.getChildCount() == 2);
        // These are the counts shown on the two clip tiles.
        assertTrue(texts(clips).containsAll(java.util.List.of("54", "12")));
        assertEquals(View.GONE, grid.getView().findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void moreButtonWhenLoggedInOpensTheOwnProfileWithFourTabs() {
        MainActivity main = start();
        // A Google sign-in result is fed in; once a server token exists, a newly started activity
        // runs logged in.
        main.onActivityResult(60601, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount("google-alice")));
        waitFor(() -> g_2.g("server_token", null) != null);
        MainActivity loggedIn = start();
        loggedIn.findViewById(R.id.more).performClick();
        ProfileFragment profile = profile(loggedIn);
        TabLayout tabs = profile.getView().findViewById(R.id.tabs);
        waitFor(() -> tabs.getTabCount() == 4);
        // On the own profile the third tab is Saved.
        assertEquals("Saved", tabs.getTabAt(2).getText().toString());
        assertEquals(View.GONE, profile.getView().findViewById(R.id.actions).getVisibility());
        assertEquals(View.VISIBLE, profile.getView().findViewById(R.id.header_more).getVisibility());
        assertTrue(texts(profile.getView()).contains("@alice"));
    }
}
