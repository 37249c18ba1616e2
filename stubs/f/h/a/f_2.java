// Stand-in for AndroidVideoCache's HttpProxyCacheServer under its shortened name: c(url) gives a cached file:// URL once the video is stored, else the url (and stores it in the background).
package f.h.a;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class f_2 {
    private final File dir;
    private final ExecutorService downloads = Executors.newSingleThreadExecutor();

    public f_2(Context context) {
        dir = new File(context.getCacheDir(), "video-cache");
        dir.mkdirs();
    }

    public String c(String url) {
        if (url == null || !url.startsWith("http")) {
            return url;
        }
        File file = new File(dir, Integer.toHexString(url.hashCode()));
        if (file.exists()) {
            return file.toURI().toString();
        }
        downloads.execute(() -> {
            File tmp = new File(dir, file.getName() + ".part");
            try (InputStream in = new URL(url).openStream()) {
                Files.copy(in, tmp.toPath(), StandardCopyOption.REPLACE_EXISTING);
                tmp.renameTo(file);
            } catch (Exception e) {
                tmp.delete();
            }
        });
        // Hands back the original url while downloading, whereas AndroidVideoCache returns a local
        // proxy URL that streams and caches at once.
        return url;
    }
}
