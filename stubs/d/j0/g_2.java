// Stand-in for androidx.work.ForegroundInfo under its shortened name.
package d.j0;

import android.app.Notification;

import androidx.work.ForegroundInfo;

public class g_2 extends ForegroundInfo {
    public g_2(int notificationId, Notification notification) {
        super(notificationId, notification);
    }
}
