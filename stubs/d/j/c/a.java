// Stand-in for androidx.core.content.ContextCompat under its shortened name: b is getColor.
package d.j.c;

import android.content.Context;

public class a {
    public static int b(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
