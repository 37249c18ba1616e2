// Stand-in for DynamicLink.Builder under its shortened name: builder parameters b (with a placeholder
// "apiKey", as links are made locally) and link parameters c.
package f.n.d.r;

import android.os.Bundle;

public class a {
    public final f.n.d.r.e.e_2 a;
    public final Bundle b = new Bundle();
    public final Bundle c = new Bundle();

    public a(f.n.d.r.e.e_2 api) {
        a = api;
        b.putString("apiKey", "local");
        b.putBundle("parameters", c);
    }
}
