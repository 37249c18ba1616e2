/*
 * Downloads the file at the input "url" into a temporary file, then copies it to the input "path".
 * It returns success only when the HTTP response is successful and both the write and the copy
 * complete. When the input "notification" is true, it first promotes itself to foreground work
 * with an ongoing, alert-once notification. Any failure returns Result.failure, not a retry, and
 * the temporary file is deleted whenever it was created.
 */
package ltd.starthub.muly.workers;

import android.app.Notification;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.usg.gmate.R;

import java.io.File;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.BufferedSource;

import org.apache.commons.io.FileUtils;

public class FileDownloadWorker extends Worker {

    /**
     * A new client for each worker instance, since WorkManager builds a fresh worker for each run.
     */
    public final OkHttpClient httpClient;

    public FileDownloadWorker(Context context, WorkerParameters workerParams) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        super(context, workerParams);

        httpClient = new OkHttpClient();
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        // Generate foreground notification
        if (getInputData().getBoolean("notification", false)) {
            final Context context = getApplicationContext();
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getString(R.string.notification_channel_id));
            builder.setContentTitle(context.getString(R.string.notification_download_title));
            builder.setTicker(context.getString(R.string.notification_download_title));
            builder.setContentText(context.getString(R.string.notification_download_description));
            builder.setSmallIcon(R.drawable.ic_baseline_save_alt_24);
            builder.setOngoing(true);
            builder.setOnlyAlertOnce(true);
            final Notification notification = builder.build();
            // The id evaluates to 60601, which differs from the 60602 used by the preview worker,
            // so the two notifications do not replace each other.
            setForegroundAsync(new ForegroundInfo(60 * 1000 + 601, notification));
        }

        // Get input
        final String path = getInputData().getString("path");
        final String url = getInputData().getString("url");

        // Get file from server
        final Request request = new Request.Builder()
                .url(url)
                .build();
        Response response;
        try {
            // A blocking call, which is allowed because doWork runs on a background thread. A
            // network IOException becomes null and leads to failure below.
            response = httpClient.newCall(request).execute();
        } catch (IOException ignored) {
            response = null;
        }

        // Download file
        if (response != null && response.isSuccessful()) {
            // Generate file
            File tmpDownload = null;
            // Declared outside the try so that the finally block can close and delete them.
            BufferedSink outputBuffer = null;

            try {
                // Download file to temporary directory
                tmpDownload = File.createTempFile("DLD", ".tmp");
                outputBuffer = f.x.b.e_2.i(f.x.b.e_2.Y(tmpDownload));

                // Generate source
                final BufferedSource source = response.body().source();
                // Drains the whole response body into the temporary file.
                outputBuffer.writeAll(source);
                // Closed here so all buffered bytes reach the file before the copy reads it.
                outputBuffer.close();

                // Copy file from temporary directory to destination location
                FileUtils.copyFile(tmpDownload, new File(path));

                // The finally block still runs after this return, so the temporary file is removed
                // on success too.
                return ListenableWorker.Result.success();
            } catch (Exception ignored) {
            } finally {
                // Closes the sink when an exception struck between opening it and the close above.
                if (outputBuffer != null) {
                    try {
                        outputBuffer.close();
                    } catch (Exception ignored) {
                    }
                }
                // A failed delete does not change the worker's result.
                if (tmpDownload != null && !tmpDownload.delete()) {
                    final String warning = "Could not delete temporary download: " + tmpDownload;
                }
            }
        }

        // Reached on a non-successful response, a network failure, or any exception while writing
        // or copying.
        return ListenableWorker.Result.failure();
    }
}
