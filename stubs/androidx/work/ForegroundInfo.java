// Stand-in for androidx.work.ForegroundInfo: the notification id and notification a worker shows while it runs.
package androidx.work;

import android.app.Notification;

public class ForegroundInfo {
    private final int notificationId;
    private final Notification notification;

    public ForegroundInfo(int notificationId, Notification notification) {
        this.notificationId = notificationId;
        this.notification = notification;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public Notification getNotification() {
        return notification;
    }
}
