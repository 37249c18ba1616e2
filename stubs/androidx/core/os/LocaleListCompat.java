// Stand-in for androidx.core.os.LocaleListCompat under its shortened name: field a is the wrapped list, a(Locale) is create.
package d.j.f;

import android.os.LocaleList;

import java.util.Locale;

public final class b {
    public final e_2 a;

    public b(e_2 list) {
        a = list;
    }

    public static b a(Locale locale) {
        return new b(new e_2(new LocaleList(locale)));
    }
}
