// Stand-in for Play services' Logger under its shortened name (Play Core's review log uses it too):
// writes to android.util.Log under a tag.
package f.n.b.e.e.n;

import android.util.Log;

public class a {
    public final String tag;

    public a(String tag) {
        this.tag = tag;
    }

    public void b(int priority, String format, Object[] args) {
        Log.println(priority, tag, String.format(format, args));
    }
}
