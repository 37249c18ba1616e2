/*
 * Runs as cancellable foreground work, then produces two outputs from the video at "input". First,
 * a frame near 100 ms is written as a PNG to "screenshot". Second, frames are taken every 250 ms
 * from 1 s up to the lesser of the duration and 3 s, and handed with the "preview" path to an
 * f.d.a.b instance. The worker's result depends only on that second step; a failed screenshot is
 * caught and ignored.
 */
package ltd.starthub.muly.workers;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.usg.gmate.R;

import f.x.b.e_2;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class GeneratePreviewWorker extends Worker {
    public GeneratePreviewWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        // Generate foreground notification
        final Context ctx = getApplicationContext();
        // Label for the notification's cancel action.
        final String appLabel = ctx.getString(R.string.cancel_button);
        // Tapping the action cancels this work request by its id.
        final PendingIntent intent = WorkManager.getInstance(ctx).createCancelPendingIntent(getId());
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, ctx.getString(R.string.notification_channel_id));
        builder.setContentTitle(ctx.getString(R.string.notification_preview_title));
        builder.setTicker(ctx.getString(R.string.notification_preview_title));
        builder.setContentText(ctx.getString(R.string.notification_preview_description));
        builder.setSmallIcon(R.drawable.ic_baseline_movie_filter_24);
        builder.setOngoing(true);
        builder.setOnlyAlertOnce(true);
        builder.addAction(R.drawable.ic_baseline_close_24, appLabel, intent);
        final Notification notification = builder.build();
        // Fixed id 60602 for this worker's foreground notification.
        setForegroundAsync(new ForegroundInfo(60602, notification));

        // Get parameters
        final String input = getInputData().getString("input");
        final String screenshot = getInputData().getString("screenshot");

        // Create stream
        FileOutputStream fos = null;

        // Generate preview image
        try {
            // Preview image quality
            final int quality = 75;

            // Get frame at 100 ms
            final Bitmap bmp = e_2.D(input, TimeUnit.MILLISECONDS.toMicros(100));

            // Compress
            fos = new FileOutputStream(screenshot);
            bmp.compress(Bitmap.CompressFormat.PNG, quality, fos);

            // Recycled as soon as it is written, freeing its pixel memory before the preview
            // frames are extracted.
            bmp.recycle();
        } catch (Exception ignored) {
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }

        // Get parameters
        final String preview = getInputData().getString("preview");

        // Generate thumbnails
        final f.d.a.b encoder = new f.d.a.b(2);
        final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(input);

        // Use retrived metadata to generate the thumbnails
        boolean result = false;

        try {
            // Create array to store preview frames
            final ArrayList<Bitmap> frames = new ArrayList<>();

            // Take frames from the first second up to at most the third second
            final String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Example: a duration of "5000" gives an end of 3000, so frames are taken at 1000,
            // 1250, …, 2750 ms, eight in all. A duration of "1800" gives four frames. A duration
            // of 1000 or less gives none.
            final long endTime = Math.min(Long.parseLong(time), 3000);
            final long startTime = 1000;
            final long interval = 250;

            // Get frames at defined intervals
            for (long i = startTime; i < endTime; i += interval) {
                // getFrameAtTime expects microseconds, hence i * 1000. OPTION_CLOSEST returns the
                // frame nearest that time rather than the nearest sync frame.
                frames.add(retriever.getFrameAtTime(i * 1000, MediaMetadataRetriever.OPTION_CLOSEST));
            }

            // Release resources
            retriever.release();

            // Encode and save
            result = encoder.a(frames, preview);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the preview step decides the result; a missing screenshot does not cause failure.
        return result ? ListenableWorker.Result.success() : ListenableWorker.Result.failure();
    }
}
