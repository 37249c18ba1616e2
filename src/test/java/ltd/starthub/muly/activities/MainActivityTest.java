/*
 * Drives MainActivity under Robolectric through its bottom bar, sign-in results, terms link,
 * launch-time prompts and user lookup. It checks visible state, started intents and values read
 * through g_2. Logins are fed straight into onActivityResult with prepared intents, then awaited
 * by polling g_2.g until server_token is non-null. After the activity asks for a task-clearing
 * restart, a fresh start() is what shows the logged-in state.
 */
package ltd.starthub.muly.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.thefinestartist.finestwebview.FinestWebViewActivity;
import com.usg.gmate.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.AppTest;
import f.r.a.g_2;

public class MainActivityTest extends AppTest {
    @Test
    public void bottomBarShowsTheLoginSheetWhenLoggedOutAndTintsTheActiveButton() {
        MainActivity main = start();
        View sheet = main.findViewById(R.id.login_sheet);
        // With no login, record and more both show the login sheet instead of navigating. The
        // sheet's header_back hides it again.
        main.findViewById(R.id.record).performClick();
        assertEquals(View.VISIBLE, sheet.getVisibility());
        sheet.findViewById(R.id.header_back).performClick();
        assertEquals(View.GONE, sheet.getVisibility());
        main.findViewById(R.id.more).performClick();
        assertEquals(View.VISIBLE, sheet.getVisibility());
        // clips navigates even without a login. The button it lands on gets a color filter as its
        // active tint.
        main.findViewById(R.id.clips).performClick();
        assertEquals(R.id.player_tabs_fragment, main.getNavController().getCurrentDestination().getId());
        assertNotNull(((android.widget.ImageButton) main.findViewById(R.id.clips)).getColorFilter());
    }

    @Test
    public void googleSignInResultLogsInAndRestartsLoggedIn() {
        MainActivity main = start();
        Intent result = new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount("google-alice"));
        // Request code 60601 with a GoogleSignInAccount extra is handled as a sign-in result. The
        // exchange finishes asynchronously, which is why the test waits for the token.
        main.onActivityResult(60601, Activity.RESULT_OK, result);
        waitFor(() -> g_2.g("server_token", null) != null);
        Intent restart = shadowOf(main).getNextStartedActivity();
        // The restart must carry FLAG_ACTIVITY_CLEAR_TASK so the old logged-out activity is not
        // left below the new one.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(start().viewModel.loggedIn);
    }

    @Test
    public void facebookLoginReachesTheServerAndARefusedLoginStaysLoggedOut() {
        MainActivity main = start();
        // Request code 64206 with an access token the server refuses must show login_failed and
        // leave server_token null.
        main.onActivityResult(64206, Activity.RESULT_OK, new Intent().putExtra("access_token", "invalid"));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(main.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        assertNull(g_2.g("server_token", null));
        // A second result on the same path with an accepted token must then produce a token.
        main.onActivityResult(64206, Activity.RESULT_OK, new Intent().putExtra("access_token", "facebook-chen"));
        waitFor(() -> g_2.g("server_token", null) != null);
    }

    @Test
    public void termsLinkOpensTheInAppWebPage() {
        MainActivity main = start();
        TextView terms = main.findViewById(R.id.terms);
        // The terms text holds several clickable spans, and the second one opens the in-app page.
        // That page is started through the application, so the application's shadow is asked for
        // the intent.
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class);
        links[1].onClick(terms);
        Intent page = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(FinestWebViewActivity.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void launchShowsPromotionsPromptsReviewAndQueuesTheTokenSync() {
        // A launch_count of 4 and an fcm_token are set before start() so that launch runs the
        // review prompt and the token sync. Each path is then detected by the timestamp key it
        // leaves behind.
        g_2.f().edit().putInt("launch_count", 4).apply();
        g_2.o("fcm_token", "push-token");
        start();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(g_2.d("promotions_seen_until", 0L) > 0);
        assertTrue(g_2.d("review_prompted_at", 0L) > 0);
        assertTrue(g_2.d("fcm_token_synced_at", 0L) > 0);
        // device_id is filled in later than the sync timestamp, so it gets its own wait.
        waitFor(() -> g_2.f().getInt("device_id", 0) > 0);
    }

    @Test
    public void openUserByUsernameOnAnUnknownNameOnlyClosesTheSpinner() {
        MainActivity main = start();
        // An unknown username shows a spinner that must close with no navigation away from
        // player_tabs_fragment.
        main.openUserByUsername("nobody");
        android.app.Dialog spinner = ShadowDialog.getLatestDialog();
        waitFor(() -> !spinner.isShowing());
        assertEquals(R.id.player_tabs_fragment, main.getNavController().getCurrentDestination().getId());
        // With false as its last argument, openWebPage still starts FinestWebViewActivity and
        // leaves MainActivity running.
        main.openWebPage("http://127.0.0.1/x", "X", false);
        assertEquals(FinestWebViewActivity.class.getName(),
                shadowOf(main.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(main.isFinishing());
    }
}
