// Stand-in for androidx.core.os.LocaleListPlatformWrapper under its shortened name.
package d.j.f;

import android.os.LocaleList;

import java.util.Locale;

public final class e_2 {
    private final LocaleList list;

    public e_2(LocaleList list) {
        this.list = list;
    }

    public Locale get(int index) {
        return list.get(index);
    }
}
