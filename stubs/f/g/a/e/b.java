// Stand-in for material-about-library's list of cards under its shortened name; b_2 is its builder.
package f.g.a.e;

import java.util.ArrayList;
import java.util.List;

public class b {
    public final List<a> a;

    public b(b_2 builder, Object unused) {
        a = builder.a;
    }

    public static class b_2 {
        public final List<a> a = new ArrayList<>();
    }
}
