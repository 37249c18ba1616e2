// Stand-in for Facebook's CallbackManagerImpl under its shortened name: activity-result callbacks by
// request code, per instance (a) and class-wide (b).
package f.j.q0;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class d_2 implements f.j.e_2 {
    public static final Map<Integer, a> b = new HashMap<>();
    public final Map<Integer, a> a = new HashMap<>();

    public interface a {
        boolean a(int resultCode, Intent data);
    }

    public enum b {
        Login;

        public int f() {
            return 64206 + ordinal();
        }
    }
}
