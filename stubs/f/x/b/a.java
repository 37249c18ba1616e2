// Stand-in for FinestWebView.Builder under its shortened name: the page to show, sent to
// FinestWebViewActivity as the Serializable extra "builder"; no animations (0).
package f.x.b;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;

public class a implements Serializable {
    public final transient Context a_4;
    public final ArrayList<Serializable> b = new ArrayList<>();
    public int c;
    public String i;
    public Integer j = 0;
    public Integer k = 0;
    public String l;
    public String m;

    public a(Context context) {
        a_4 = context;
        f.x.a.b = context.getApplicationContext();
    }
}
