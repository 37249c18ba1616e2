package app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ltd.starthub.muly.activities.MainActivity;
import ltd.starthub.muly.activities.SplashActivity;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ServerStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is created only once and kept in the static field, so later test classes
        // reuse the same instance.
        if (server == null) {
            server = new ServerStandIn(0);
            server.start();
        }
        // Set for every test class, even when the server is already running.
        System.setProperty("server_url", server.url());
    }

    public static void waitFor(BooleanSupplier condition) {
        // Polls up to 300 times. Each try drains the main looper and then sleeps 20 ms, so a
        // condition gets about 6 seconds of sleep before the AssertionError.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met in time");
    }

    public static MainActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // The splash screen finishes after starting its follow-up, and that recorded intent
        // launches MainActivity.
        waitFor(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // An always-true condition runs just one main-looper pass, so work that was already posted
        // runs.
        waitFor(() -> true);
        return main;
    }

    /** The Uri a device's picker hands back for the file: another app's provider serving it. */
    public static Uri picked(File file) {
        Robolectric.setupContentProvider(Picker.class, "picker");
        return Uri.parse("content://picker" + file.getAbsolutePath());
    }

    public static class Picker extends FileProvider {
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not visible contributes nothing, and neither does its subtree. Empty
        // texts are skipped as well.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
