// Stand-in for RxBinding4's TextViewAfterTextChangeEvent under its shortened name: b is the editable.
package f.q.a.c;

import android.text.Editable;

public final class a {
    public final Editable b;

    public a(Editable editable) {
        this.b = editable;
    }
}
