// Stand-in for FinestWebView's BroadCastManager under its shortened name: keeps the listeners of the
// page with this key; the stand-in page sends them no events.
package f.x.b.i;

import android.content.Context;

import java.util.List;

public class a {
    public final int key;
    public final List<?> listeners;

    public a(Context context, int key, List<?> listeners) {
        this.key = key;
        this.listeners = listeners;
    }
}
