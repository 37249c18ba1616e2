// Stand-in for a merged helper under a shortened name: enables a component, holds the app-update
// component (a_4), and dagger's builder-requirement null check.
package f.n.b.f.v;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public class d_2 {
    public static f.n.b.g.a.a.w a_4;

    public static void l(PackageManager pm, ComponentName component, int state) {
        try {
            if (pm.getComponentEnabledSetting(component) != state) {
                pm.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
            }
        } catch (Exception notInManifest) {
        }
    }

    public static void m(Object value, Class<?> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
