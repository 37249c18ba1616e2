// Stand-in for androidx.core.app.NotificationCompat: its Builder hands on to android.app.Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class NotificationCompat {
    public static class Builder {
        private final Notification.Builder builder;
        private final Notification mNotification = new Notification();

        public Builder(Context context, String channelId) {
            // This uses the framework builder's channel constructor, which needs API 26.
            // NotificationCompat also runs on older versions and ignores the channel there.
            builder = new Notification.Builder(context, channelId);
        }

        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public Builder setTicker(CharSequence ticker) {
            builder.setTicker(ticker);
            return this;
        }

        public Builder setSmallIcon(int icon) {
            mNotification.icon = icon;
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Builder addAction(int icon, CharSequence title, PendingIntent intent) {
            builder.addAction(icon, title, intent);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            return setFlag(Notification.FLAG_AUTO_CANCEL, autoCancel);
        }

        public Builder setOngoing(boolean ongoing) {
            return setFlag(Notification.FLAG_ONGOING_EVENT, ongoing);
        }

        public Builder setOnlyAlertOnce(boolean onlyAlertOnce) {
            return setFlag(Notification.FLAG_ONLY_ALERT_ONCE, onlyAlertOnce);
        }

        private Builder setFlag(int flag, boolean on) {
            mNotification.flags = on ? mNotification.flags | flag : mNotification.flags & ~flag;
            return this;
        }

        public Notification build() {
            if (mNotification.icon != 0) {
                builder.setSmallIcon(mNotification.icon);
            }
            Notification notification = builder.build();
            notification.flags |= mNotification.flags;
            return notification;
        }
    }
}
