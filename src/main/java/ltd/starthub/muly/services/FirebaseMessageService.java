package ltd.starthub.muly.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.usg.gmate.R;

import f.r.a.g_2;

import app.core.common.events.NewMessageEvent;
import ltd.starthub.muly.activities.SplashActivity;
import ltd.starthub.muly.workers.DeviceTokenWorker;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns thread messages into an in-app event when something is listening, and otherwise shows them
 * as a system notification. It also registers new push tokens.
 */
public class FirebaseMessageService extends FirebaseMessagingService {
    public static final int DEFAULT_ID = 0;

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        // Sender is read but not used
        remoteMessage.getFrom();

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            // If from messages, post new message event
            if (remoteMessage.getData().containsKey("thread")) {
                // Get thread id
                final int id = Integer.parseInt(remoteMessage.getData().get("thread"));

                // Define new event
                final NewMessageEvent newMessageEvent = new NewMessageEvent(id);

                // Send new message event only if active
                if (EventBus.getDefault().hasSubscriberForEvent(NewMessageEvent.class)) {
                    // Returning here keeps an open conversations screen from also getting a
                    // notification. With no subscriber, the message falls through to the
                    // notification path.
                    EventBus.getDefault().post(newMessageEvent);

                    return;
                }
            }
        }

        // Handle notification
        final RemoteMessage.Notification notification = remoteMessage.getNotification();
        // Data-only messages, and thread messages already posted as events, produce no
        // notification.
        if (notification != null) {
            // Create communication channel
            final String channelId = getString(R.string.notification_channel_id);

            // Define builder
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);

            // Dismiss notification when user clicks on it
            builder.setAutoCancel(true);

            // Android description
            builder.setContentText(notification.getBody());

            // Android title
            builder.setContentTitle(notification.getTitle());

            // Small image icon
            builder.setSmallIcon(R.mipmap.ic_launcher);

            //  Large bitmap image from notification with FireBase link
            final Uri imageLink = notification.getImageUrl();
            if (imageLink != null) {
                // The icon stays null if the download or decode fails, and the notification is
                // still shown without an image. onMessageReceived runs off the main thread, so the
                // blocking call is allowed.
                Bitmap bitmap = null;

                try {
                    // Create HTTP client
                    final OkHttpClient httpClient = new OkHttpClient();

                    // Create request
                    final Uri uri = notification.getImageUrl();
                    final Request request = new Request.Builder().url(uri.toString()).method("GET", null).build();

                    // Get response
                    final Response response = httpClient.newCall(request).execute();

                    // Get body
                    if (response.isSuccessful()) {
                        // decodeStream returns null for data it cannot decode.
                        bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                    }
                    response.close();
                } catch (Exception ignored) {
                }

                builder.setLargeIcon(bitmap);
            }

            // Link
            final Intent intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (notification.getLink() != null) {
                intent.setData(notification.getLink());
            }
            // The request code and the notification id are both DEFAULT_ID, so each new
            // notification replaces the previous one.
            final PendingIntent pendingIntent = PendingIntent.getActivity(this, DEFAULT_ID /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(pendingIntent);

            // Android notification manager
            final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel that already exists only updates its name, so calling this
                // for every message does not duplicate it.
                final NotificationChannel channel = new NotificationChannel(channelId,
                        getString(R.string.notification_channel_name),
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }

            // Send android notification
            notificationManager.notify(DEFAULT_ID /* Request code */, builder.build());
        }
    }

    /**
     * The token is stored first because DeviceTokenWorker reads it from "fcm_token" when it runs.
     */
    @Override
    public void onNewToken(@NonNull String token) {
        // Save token
        g_2.o("fcm_token", token);

        // Create request to update fcm token
        final OneTimeWorkRequest deviceTokenUpdateRequest = OneTimeWorkRequest.from(DeviceTokenWorker.class);

        // Execute request
        WorkManager.getInstance(this).enqueue(deviceTokenUpdateRequest);

        // Subscribe to default topic
        FirebaseMessaging.getInstance().subscribeToTopic("default").addOnCompleteListener(task -> {
        });
    }
}
