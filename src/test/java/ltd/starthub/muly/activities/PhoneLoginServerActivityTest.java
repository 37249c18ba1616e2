/*
 * Tests the phone-number login screen against the test server. The number stage asks the server
 * for a code, the code stage verifies it, and server errors appear in the layout of the field they
 * concern. Each test has one MainActivity, made when the test instance is built.
 * PhoneLoginServerActivity is built lazily from the intent MainActivity started when otp was
 * clicked.
 */
package ltd.starthub.muly.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.usg.gmate.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.AppTest;

public class PhoneLoginServerActivityTest extends AppTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own MainActivity.
     */
    private final MainActivity main = start();
    private PhoneLoginServerActivity phone;

    /**
     * The first call opens the phone screen and fills country code 44. Later numbers therefore
     * reach the server as +44 followed by the digits, which is the key used to read server.codes.
     */
    private void enter(int field, String text, int button) {
        if (phone == null) {
            main.findViewById(R.id.otp).performClick();
            // peekNextStartedActivity leaves the intent queued. The login test later takes that
            // intent with getNextStartedActivity to route the result back.
            phone = Robolectric.buildActivity(PhoneLoginServerActivity.class, shadowOf(main).peekNextStartedActivity()).setup().get();
            ((EditText) phone.findViewById(R.id.country_code)).setText("44");
        }
        ((EditText) phone.findViewById(field)).setText(text);
        phone.findViewById(button).performClick();
    }

    private void waitForText(int layout, String text) {
        waitFor(() -> texts(phone.findViewById(layout)).contains(text));
    }

    @Test
    public void sendingTheNumberAsksForACodeAndMovesToCodeEntry() {
        enter(R.id.phone_number, "7700900123", R.id.send);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitForText(R.id.code_stage, "Sign in");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The server files the code under the full number, +44 joined to 7700900123, and the code
        // must be six characters long.
        assertEquals(6, server.codes.get("+447700900123").length());
    }

    @Test
    public void theRightCodeLogsInAndMainActivityRestartsLoggedIn() {
        enter(R.id.phone_number, "7700900456", R.id.send);
        waitForText(R.id.code_stage, "Sign in");
        enter(R.id.code, server.codes.get("+447700900456"), R.id.verify);
        waitFor(phone::isFinishing);
        // The phone screen's result code and intent are delivered to MainActivity by hand, paired
        // with the intent MainActivity started.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(),
                shadowOf(phone).getResultCode(), shadowOf(phone).getResultIntent());
        assertTrue(start().viewModel.loggedIn);
    }

    @Test
    public void aBadNumberOrAWrongCodeShowsTheServersMessageAndStaysLoggedOut() {
        enter(R.id.phone_number, "12", R.id.send);
        waitForText(R.id.phone_number_layout, "Enter a valid phone number.");
        enter(R.id.phone_number, "7700900789", R.id.send);
        waitForText(R.id.code_stage, "Sign in");
        // A single text left in the number layout shows that the earlier validation error was
        // cleared once a valid number was sent.
        assertEquals(1, texts(phone.findViewById(R.id.phone_number_layout)).size());
        enter(R.id.code, "000000", R.id.verify);
        waitForText(R.id.code_layout, "The code is wrong.");
        assertNull(f.r.a.g_2.g("server_token", null));
    }
}
