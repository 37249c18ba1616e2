// Stand-in for material-about-library's card under its shortened name: a title (string resource, or 0) and items; b is its builder.
package f.g.a.e;

import java.util.ArrayList;
import java.util.List;

public class a {
    public final int a;
    public final List<f.g.a.d.a> b;

    public a(b builder, Object unused) {
        a = builder.a;
        b = builder.b;
    }

    public static class b {
        public int a;
        public final List<f.g.a.d.a> b = new ArrayList<>();
    }
}
