/*
 * Copies the content behind a Uri into a new, uniquely named file in the app's cache directory.
 * copyUriToCache gets its target name from createCacheFile, then streams the content resolver's
 * input into that file and closes both streams before it returns. Any exception during the copy
 * ends with the partial file removed and a null result.
 */
package app.media.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.IOUtils;

public final class CacheFileUtils {
    public static final int UNSET = 0;

    /**
     * Computed once, when the class loads, as three days before that moment; it does not move
     * forward while the process keeps running.
     */
    public static final long CUTOFF_MILLIS = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3);

    /**
     * Returns the new file, or null when the copy throws; a partial file is then deleted.
     */
    public static File copyUriToCache(Context context, Uri uri, String extension) {
        // Only the path is chosen here; the file appears on disk when the FileOutputStream below
        // opens it.
        File cacheFile = createCacheFile(context, extension);

        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);

            try {
                OutputStream outputStream = new FileOutputStream(cacheFile);

                try {
                    IOUtils.copy(inputStream, outputStream);
                } finally {
                    outputStream.close();
                }
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        } catch (Exception err) {
            cacheFile.delete();
            return null;
        }

        return cacheFile;
    }

    public static File createCacheFile(Context context, String extension) {
        // A random UUID keeps names from colliding, and the extension is appended verbatim, so
        // ".mp4" yields a name like <uuid>.mp4.
        return new File(context.getCacheDir(), UUID.randomUUID().toString() + extension);
    }
}
