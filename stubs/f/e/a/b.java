// Stand-in for Glide (com.bumptech.glide.Glide) under its shortened name: d(context) is with(context).
package f.e.a;

import android.content.Context;

public final class b {
    public static h_2 d(Context context) {
        return new h_2();
    }
}
