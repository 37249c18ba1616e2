// Stand-in for Play Core's AppUpdateManager under its shortened name: no store, so no update is ever
// available; install-state listeners are kept.
package f.n.b.g.a.a;

import android.app.Activity;

import java.util.LinkedHashSet;
import java.util.Set;

import f.n.b.g.a.i.n_2;
import f.n.b.g.a.i.r_2;

public class b {
    public final Set<f.n.b.g.a.d.a> listeners = new LinkedHashSet<>();

    public synchronized void c(f.n.b.g.a.d.a listener) {
        listeners.add(listener);
    }

    public synchronized void a(f.n.b.g.a.d.a listener) {
        listeners.remove(listener);
    }

    /**
     * Always reports no update (availability 1), where Play Core asks the Play Store.
     */
    public r_2<a> d() {
        n_2<a> source = new n_2<>();
        source.setResult(new a(1, 0));
        return source.a;
    }

    public boolean startUpdateFlowForResult(a info, int type, Activity activity, int requestCode) {
        return false;
    }

    public void completeUpdate() {
    }
}
