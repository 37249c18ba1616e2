// Stand-in for the EasyPrefs "Prefs" helper under its shortened name: static access to the app's default SharedPreferences.
package f.r.a;

import android.content.Context;
import android.content.SharedPreferences;

public final class g_2 {
    private static SharedPreferences prefs;

    public static void h(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static SharedPreferences f() {
        return prefs;
    }

    public static String g(String key, String def) {
        // Before h has run, this returns def, whereas EasyPrefs throws when its preferences were
        // never built.
        return prefs == null ? def : prefs.getString(key, def);
    }

    public static void o(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static long d(String key, long def) {
        return prefs == null ? def : prefs.getLong(key, def);
    }

    public static void n(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public static void p(String key) {
        prefs.edit().remove(key).apply();
    }
}
