// Stand-in for the app's helper functions that the code calls under this shortened name (static members only).
package f.x.b;

import app.media.util.AdvertisementListType;
import com.google.gson.Gson;
import java.util.List;
import ltd.starthub.muly.data.models.Advertisement;

public final class e_2 {
    public static void W(androidx.recyclerview.widget.RecyclerView view, int orientation) {
    }

    public static Advertisement x(String location, String type) {
        String json = f.r.a.g_2.g("advertisements", null);
        if (json == null) {
            return null;
        }
        List<Advertisement> ads = new Gson().fromJson(json, new AdvertisementListType().getType());
        if (ads != null) {
            for (Advertisement ad : ads) {
                if (location.equals(ad.location) && type.equals(ad.type)) {
                    return ad;
                }
            }
        }
        return null;
    }

    public static androidx.work.OneTimeWorkRequest q(ltd.starthub.muly.data.models.Clip clip, java.io.File dest, boolean async) {
        java.util.Map<String, Object> input = new java.util.HashMap<>();
        input.put("url", clip.video);
        input.put("path", dest.getAbsolutePath());
        input.put("notification", async);
        return request(ltd.starthub.muly.workers.FileDownloadWorker.class, input);
    }

    public static androidx.work.OneTimeWorkRequest t(ltd.starthub.muly.data.models.Clip clip, java.io.File input, java.io.File output, boolean async) {
        java.util.Map<String, Object> data = new java.util.HashMap<>();
        data.put("input", input.getAbsolutePath());
        data.put("output", output.getAbsolutePath());
        data.put("username", clip.user != null ? clip.user.username : "");
        data.put("notification", async);
        return request(ltd.starthub.muly.workers.WatermarkWorker.class, data);
    }

    private static androidx.work.OneTimeWorkRequest request(Class<? extends androidx.work.ListenableWorker> worker, java.util.Map<String, Object> input) {
        androidx.work.OneTimeWorkRequest.Builder builder = new androidx.work.OneTimeWorkRequest.Builder(worker);
        builder.setInputData(new androidx.work.Data(input));
        return builder.build();
    }

    public static okio.Sink Y(java.io.File file) throws java.io.FileNotFoundException {
        return okio.Okio.sink(file);
    }

    public static okio.BufferedSink i(okio.Sink sink) {
        return okio.Okio.buffer(sink);
    }

    public static f.t.c.k.c_2 p(android.content.Context context, String source) {
        return new f.t.c.k.g_2(source.startsWith("file:") ? android.net.Uri.parse(source).getPath() : source);
    }

    public static long C(android.content.Context context, android.net.Uri uri) {
        android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
        retriever.setDataSource(context, uri);
        String duration = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION);
        try {
            retriever.release();
        } catch (java.io.IOException ignored) {
        }
        return Long.parseLong(duration);
    }

    public static android.graphics.Bitmap D(String path, long timeUs) {
        android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime(timeUs);
        } finally {
            try {
                retriever.release();
            } catch (java.io.IOException ignored) {
            }
        }
    }

    public static android.util.Size B(String path) throws java.io.IOException {
        android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String width = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String rotation = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if (width == null || height == null) {
                throw new java.io.IOException("No video size in " + path);
            }
            int w = Integer.parseInt(width);
            int h = Integer.parseInt(height);
            boolean turned = "90".equals(rotation) || "270".equals(rotation);
            return turned ? new android.util.Size(h, w) : new android.util.Size(w, h);
        } catch (RuntimeException e) {
            throw new java.io.IOException(e);
        } finally {
            retriever.release();
        }
    }
}
