// Stand-in for androidx.sqlite's FrameworkSQLiteStatement under its shortened name: a is executeUpdateDelete.
package d.c0.a.f;

import android.database.sqlite.SQLiteStatement;

public final class f_2 {
    public final SQLiteStatement delegate;

    public f_2(SQLiteStatement delegate) {
        this.delegate = delegate;
    }

    public int a() {
        return delegate.executeUpdateDelete();
    }
}
