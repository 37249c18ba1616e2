// Stand-in for Glide's RequestBuilder under its shortened name: F(url) is load, M the thumbnail request, b(options) apply, E(view) into: the placeholder, then the thumbnail's image, then this one, read on a background thread.
package f.e.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class g_2 extends f.e.a.p.a {
    public g_2 M;
    private String url;

    public g_2 F(String url) {
        this.url = url;
        return this;
    }

    public g_2 b(f.e.a.p.a options) {
        placeholder = options.placeholder;
        crop |= options.crop;
        return this;
    }

    public void E(ImageView view) {
        if (crop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        view.setImageResource(placeholder);
        view.setTag(this);
        // No memory or disk cache is used, so every call downloads again on a new thread, where
        // Glide would cache and reuse results.
        new Thread(() -> {
            for (g_2 r = M != null ? M : this; r != null; r = r == this ? null : this) {
                try (InputStream in = new URL(r.url).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    view.post(() -> {
                        if (view.getTag() == this && bitmap != null) {
                            view.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception ignored) {
                }
            }
        }).start();
    }
}
