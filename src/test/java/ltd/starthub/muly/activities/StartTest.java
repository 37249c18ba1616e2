/*
 * Launches MainActivity against the test server and waits until the feed shows a server clip's
 * handle and both tab titles. It then draws the window into a 480x800 bitmap with native graphics
 * and writes it out as a PNG. The output path comes from the start.png system property, with
 * target/start.png as the default, and the path and all texts are printed.
 */
package ltd.starthub.muly.activities;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import app.AppTest;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {
    @Test
    public void launcherOpensTheFeedWithTheServersClips() throws Exception {
        MainActivity main = start();
        View root = main.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("@chen"));
        List<String> texts = texts(root);
        // The text list is passed as the failure message, so a missing tab title shows everything
        // that was on screen.
        assertTrue(texts.toString(), texts.contains("For you") && texts.contains("Following"));

        // An exact measure and layout give the view tree the same 480x800 size as the bitmap it is
        // drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("start.png", "target/start.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath() + "\nTexts: " + texts);
    }
}
