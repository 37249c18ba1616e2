// Stand-in for androidx.core.app.NotificationCompat.Builder under its shortened name: e/i/d = title/ticker/text, r = notification (icon, flags), f = setFlag, b = build.
package d.j.b;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public class l_2 extends NotificationCompat.Builder {
    public final Notification r = mNotification;

    public l_2(Context context, String channelId) {
        super(context, channelId);
    }

    public l_2 e(CharSequence title) {
        setContentTitle(title);
        return this;
    }

    public l_2 i(CharSequence ticker) {
        setTicker(ticker);
        return this;
    }

    public l_2 d(CharSequence text) {
        setContentText(text);
        return this;
    }

    public l_2 f(int flag, boolean on) {
        setFlag(flag, on);
        return this;
    }

    public Notification b() {
        return build();
    }
}
