// Stand-in for the app's GIF encoder under its shortened name: a(frames, path) writes a looping GIF, frames shrunk by the given factor; hands on to gifencoder.
package f.d.a;

import android.graphics.Bitmap;

import com.squareup.gifencoder.GifEncoder;
import com.squareup.gifencoder.ImageOptions;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class b {
    private final int factor;

    public b(int factor) {
        this.factor = factor;
    }

    public boolean a(ArrayList<Bitmap> frames, String path) {
        if (frames.isEmpty() || frames.contains(null)) {
            return false;
        }
        int width = Math.max(1, frames.get(0).getWidth() / factor);
        int height = Math.max(1, frames.get(0).getHeight() / factor);
        try (FileOutputStream out = new FileOutputStream(path)) {
            GifEncoder encoder = new GifEncoder(out, width, height, 0);
            ImageOptions options = new ImageOptions().setDelay(250, TimeUnit.MILLISECONDS);
            int[] pixels = new int[width * height];
            for (Bitmap frame : frames) {
                Bitmap.createScaledBitmap(frame, width, height, true).getPixels(pixels, 0, width, 0, 0, width, height);
                encoder.addImage(pixels, width, options);
            }
            encoder.finishEncoding();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
