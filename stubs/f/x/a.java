// Stand-in for FinestWebView's Base under its shortened name: holds the application context.
package f.x;

import android.content.Context;

public class a {
    public static Context b;

    public static Context a() {
        return b;
    }
}
