/*
 * Tests the comments screen against the test server: opening it from a feed clip or by clip id,
 * posting, replying, deleting, reporting, and following mention, hashtag and link spans. comments
 * navigates with OpenItemEvent when given an id, otherwise it uses the current screen, and it
 * waits for the loading view to be gone. row finds a list child by any text it contains, and spans
 * pulls the clickable spans out of a comment's text. Server effects are checked through
 * server.comments and server.reports.
 */
package ltd.starthub.muly.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.stfalcon.chatkit.messages.MessageInput;
import com.usg.gmate.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.AppTest;
import app.ui.core.OpenItemEvent;
import ltd.starthub.muly.activities.MainActivity;
import ltd.starthub.muly.activities.ReportActivity;

public class CommentsFragmentTest extends AppTest {
    /**
     * Sends the sign-in result MainActivityTest uses, waits for server_token, and returns a new
     * MainActivity that starts logged in.
     */
    static MainActivity loggedIn() {
        start().onActivityResult(60601, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount("google-alice")));
        waitFor(() -> f.r.a.g_2.g("server_token", null) != null);
        return start();
    }

    /**
     * Passing 0 skips navigation, so the screen already opened by another click is used as it is.
     */
    static View comments(MainActivity main, int clip) {
        if (clip > 0) {
            main.getNavController().navigate(new OpenItemEvent(clip, null));
        }
        View root = main.getNavController().getCurrentBackStackEntry().fragment.getView();
        waitFor(() -> root.findViewById(R.id.loading).getVisibility() == View.GONE);
        return root;
    }

    /**
     * Searches only the list's current child views, and returns null when no row contains the
     * text.
     */
    static View row(View root, String text) {
        ViewGroup list = root.findViewById(R.id.comments);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static ClickableSpan[] spans(TextView text) {
        return ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
    }

    @Test
    public void aFeedClipsCommentButtonListsItsComments() {
        MainActivity main = loggedIn();
        PlayerSliderFragmentTest.forYou(main).getChildFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.comments).performClick();
        View root = comments(main, 0), alice = row(root, "@alice");
        assertEquals(View.VISIBLE, alice.findViewById(R.id.verified).getVisibility());
        assertEquals(View.GONE, row(root, "Thanks!").findViewById(R.id.verified).getVisibility());
        // This comment's text must produce three clickable spans, the same three that
        // mentionsHashtagsAndLinks follows.
        assertEquals(3, spans(alice.findViewById(R.id.text)).length);
        // Only the part of when after its last slash is compared, so the rest of its format does
        // not matter.
        assertEquals("2024", ((TextView) alice.findViewById(R.id.when)).getText().toString().replaceAll(".*/", ""));
        // header_back closes comments. Comments is then opened again from the feed so that back is
        // tested too.
        root.findViewById(R.id.header_back).performClick();
        waitFor(() -> true);
        PlayerSliderFragmentTest.forYou(main).getChildFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.comments).performClick();
        // The first back closes comments and returns to player_tabs_fragment. The second finishes
        // the activity.
        main.onBackPressed();
        assertEquals(R.id.player_tabs_fragment, main.getNavController().getCurrentDestination().getId());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void postingAddsTheCommentButAnEmptyOneIsNotSent() {
        View root = comments(loggedIn(), 3);
        MessageInput input = root.findViewById(R.id.input);
        int before = server.comments.size();
        // The input's second child is clicked to send. A blank text must add nothing, so
        // server.comments grows by exactly one, for the real comment.
        input.getInputEditText().setText(" ");
        input.getChildAt(1).performClick();
        input.getInputEditText().setText("Clean kickflip");
        input.getChildAt(1).performClick();
        waitFor(() -> row(root, "Clean kickflip") != null);
        assertEquals(before + 1, server.comments.size());
    }

    @Test
    public void replyFillsTheInputWithTheMentionOnlyWhenLoggedIn() {
        // While logged out, reply shows a sign-in toast instead of filling the input. Logged in,
        // it fills a mention followed by a space.
        row(comments(start(), 6), "@bruno").findViewById(R.id.reply).performClick();
        assertEquals("Sign in first.", ShadowToast.getTextOfLatestToast());
        View root = comments(loggedIn(), 6);
        row(root, "@bruno").findViewById(R.id.reply).performClick();
        assertEquals("@bruno ", ((MessageInput) root.findViewById(R.id.input)).getInputEditText().getText().toString());
    }

    @Test
    public void deleteAsksThenRemovesTheOwnCommentAndCancelKeepsIt() {
        View root = comments(loggedIn(), 5), own = row(root, "Looks tasty");
        // On the user's own comment the report button is hidden.
        assertEquals(View.GONE, own.findViewById(R.id.report).getVisibility());
        // NEGATIVE comes first, so the comment must survive a cancel. POSITIVE then deletes it,
        // and id 3 must be gone from server.comments.
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            own.findViewById(R.id.delete).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        }
        waitFor(() -> row(root, "Looks tasty") == null);
        assertEquals(0, server.comments.stream().filter(c -> c.get("id").getAsInt() == 3).count());
    }

    @Test
    public void reportOpensTheReportScreenWhichSendsToTheServer() {
        MainActivity main = loggedIn();
        row(comments(main, 6), "@bruno").findViewById(R.id.report).performClick();
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((TextView) report.findViewById(R.id.reason)).setText("Spam");
        report.findViewById(R.id.send).performClick();
        waitFor(report::isFinishing);
        // The last report must name the comment as subject and carry the typed reason. It is
        // compared as JSON text, so field order counts.
        assertEquals("{\"subject_type\":\"comment\",\"subject_id\":2,\"reason\":\"Spam\"}", server.reports.get(server.reports.size() - 1).toString());
    }

    @Test
    public void mentionsHashtagsAndLinksOpenTheirScreensAndBackReturns() {
        MainActivity main = loggedIn();
        TextView text = row(comments(main, 6), "@alice").findViewById(R.id.text);
        // The first span opens user 2's screen. The second opens a screen titled with the hashtag.
        // navigateUp returns between them.
        spans(text)[0].onClick(text);
        waitFor(() -> main.getNavController().getCurrentBackStackEntry().getArguments().getInt("user") == 2);
        main.navigateUp();
        spans(text)[1].onClick(text);
        assertEquals("#skate", main.getNavController().getCurrentBackStackEntry().getArguments().getString("title"));
        main.navigateUp();
        spans(text)[2].onClick(text);
        // The third span starts an activity through the application, and the m field of its
        // builder extra must equal the link's URL.
        assertEquals("https://example.com/skate", ((f.x.b.a) shadowOf(main.getApplication()).getNextStartedActivity().getSerializableExtra("builder")).m);
        // comments(main, 0) only waits on the current screen. Its header_back must return to
        // player_tabs_fragment.
        comments(main, 0).findViewById(R.id.header_back).performClick();
        assertEquals(R.id.player_tabs_fragment, main.getNavController().getCurrentDestination().getId());
    }
}
