/*
 * Opens the address returned by resolver.c for the stored url and reads the stream to its end in 1
 * KB chunks, discarding the bytes.
 */
package app.media.util;

import java.io.InputStream;
import java.net.URL;

public final class UrlPrefetchTask implements Runnable {
    public final f.h.a.f_2 resolver;
    public final String url;

    public UrlPrefetchTask(f.h.a.f_2 resolver, String url) {
        this.resolver = resolver;
        this.url = url;
    }

    @Override
    public final void run() {
        f.h.a.f_2 urlResolver = this.resolver;
        String sourceUrl = this.url;

        // try-with-resources closes the stream on success and on any failure; every exception,
        // including a malformed URL, is swallowed, so the run simply ends.
        try (InputStream input = new URL(urlResolver.c(sourceUrl)).openStream()) {
            byte[] buffer = new byte[1024];

            while (input.read(buffer) != -1) {
                // Do nothing. Just read.
            }
        } catch (Exception ignored) {
        }
    }
}
