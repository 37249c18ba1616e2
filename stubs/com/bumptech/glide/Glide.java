// Stand-in for Glide: with(context) gives a request (RequestManager and RequestBuilder in one); x(listener) is listener(..); into(view) reads the image on a background thread, tells the listener, then shows it unless the listener took it.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class Glide {
    private Uri uri;
    private RequestListener<Drawable> listener;

    public static Glide with(Context context) {
        return new Glide();
    }

    public Glide load(Uri uri) {
        this.uri = uri;
        return this;
    }

    public Glide x(RequestListener<Drawable> listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Each call starts a fresh thread, fetches the Uri with no caching or resizing and calls the
     * listener without a null check, whereas Glide caches, sizes to the view and treats a listener
     * as optional.
     */
    public void into(ImageView view) {
        new Thread(() -> {
            try (InputStream in = new URL(String.valueOf(uri)).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IOException("Not an image");
                }
                Drawable image = new BitmapDrawable(view.getResources(), bitmap);
                view.post(() -> {
                    if (!listener.onResourceReady(image, uri, null, DataSource.REMOTE, true)) {
                        view.setImageDrawable(image);
                    }
                });
            } catch (Exception e) {
                view.post(() -> listener.onLoadFailed(new GlideException(e.toString()), uri, null, true));
            }
        }).start();
    }
}
