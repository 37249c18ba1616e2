// Stand-in for Fresco's SimpleDraweeView: an ImageView that shows a grey placeholder, then the image at the Uri, read on a background thread.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class SimpleDraweeView extends ImageView {
    private String uri;

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageURI(Uri uri) {
        setImageURI(uri == null ? null : uri.toString());
    }

    public void setImageURI(String uri) {
        this.uri = uri;
        setImageDrawable(new ColorDrawable(0xFF9E9E9E));
        if (uri != null) {
            new Thread(() -> {
                // Each call fetches again with no cache and drops any error silently, whereas
                // Fresco caches images and can show a configured failure image.
                try (InputStream in = new URL(uri).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (uri.equals(this.uri) && bitmap != null) {
                            setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception ignored) {
                }
            }).start();
        }
    }

    public void setActualImageResource(int resId) {
        uri = null;
        setImageResource(resId);
    }
}
