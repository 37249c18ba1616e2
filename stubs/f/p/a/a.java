// Stand-in for RxBinding4's RxTextView under its shortened name: a is afterTextChangeEvents.
package f.p.a;

import android.widget.TextView;

public final class a {
    public static f.q.a.c.b a(TextView view) {
        return new f.q.a.c.b(view);
    }
}
