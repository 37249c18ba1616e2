// Stand-in for Play Core's app-update module under its shortened name: makes the one update manager.
package f.n.b.g.a.a;

import android.content.Context;

public class h_2 {
    private final b manager = new b();

    public h_2(Context context) {
    }

    public b a() {
        return manager;
    }
}
