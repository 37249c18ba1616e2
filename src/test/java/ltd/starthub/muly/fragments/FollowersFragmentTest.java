/*
 * Checks the followers list reached from a profile's follower count and provides helpers that the
 * other fragment tests reuse. signIn feeds a Google sign-in result to a started activity, polls
 * until a server_token value exists, and returns a newly started activity. shown polls the nav
 * controller until it reaches a destination and returns that back-stack fragment's view. row finds
 * a list child by its text. The test goes from the empty followers list on the own profile to
 * another user's list, follows one row and opens that row's profile.
 */
package ltd.starthub.muly.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.usg.gmate.R;

import java.io.IOException;
import java.util.List;

import org.junit.Test;

import app.AppTest;
import app.ui.main.network.api.ApiService;
import f.r.a.g_2;
import ltd.starthub.muly.MainApplication;
import ltd.starthub.muly.activities.MainActivity;

public class FollowersFragmentTest extends AppTest {
    static MainActivity signIn(String googleToken) {
        start().onActivityResult(60601, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount(googleToken)));
        waitFor(() -> g_2.g("server_token", null) != null);
        return start();
    }

    static View shown(MainActivity main, int destination) {
        waitFor(() -> main.getNavController().getCurrentDestination().getId() == destination);
        return main.getNavController().getCurrentBackStackEntry().fragment.getView();
    }

    static View row(View list, String text) {
        // Scans children from index 0 and returns the first one whose collected texts include the
        // string. The loop has no end condition, so callers look for text that is already on
        // screen.
        for (int i = 0; ; i++) {
            if (texts(((ViewGroup) list).getChildAt(i)).contains(text)) {
                return ((ViewGroup) list).getChildAt(i);
            }
        }
    }

    @Test
    public void followersCountOpensTheListWhoseRowsFollowAndOpenProfiles() {
        MainActivity main = signIn("google-dana");
        main.findViewById(R.id.more).performClick();
        View own = shown(main, R.id.profile_fragment);
        waitFor(() -> texts(own).contains("0 followers"));
        own.findViewById(R.id.followers_count).performClick();
        View none = shown(main, R.id.followers_fragment);
        waitFor(() -> texts(none).containsAll(List.of("Followers", "No followers yet.")));

        main.openUserByUsername("alice");
        View alice = shown(main, R.id.profile_fragment);
        waitFor(() -> texts(alice).contains("2 followers"));
        alice.findViewById(R.id.followers_count).performClick();
        View list = shown(main, R.id.followers_fragment).findViewById(R.id.followers);
        // The profile reported 2 followers, so the list must settle at exactly two rows before a
        // row is picked.
        waitFor(() -> ((ViewGroup) list).getChildCount() == 2);
        View chen = row(list, "@chen");
        assertTrue(texts(chen).contains("Chen Wei"));
        assertEquals(View.VISIBLE, chen.findViewById(R.id.follow).getVisibility());
        // The follow button hides as soon as it is tapped; the server-side effect is checked
        // separately below.
        chen.findViewById(R.id.follow).performClick();
        assertEquals(View.GONE, chen.findViewById(R.id.follow).getVisibility());
        // Polls the API directly until the user with id 3 has a followers count of 1, which shows
        // the follow reached the server. An IOException fails the test instead of being retried.
        waitFor(() -> {
            try {
                return MainApplication.retrofit.create(ApiService.class).getUser(3).execute().body().data.followersCount == 1;
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        chen.performClick();
        View profile = shown(main, R.id.profile_fragment);
        waitFor(() -> texts(profile).contains("@chen"));
    }
}
