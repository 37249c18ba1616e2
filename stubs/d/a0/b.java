// Stand-in for Room's EntityDeletionOrUpdateAdapter under its shortened name: a = acquire, c(statement) = release,
// field c = its statement, a_4 = the statement's lock, d = bind.
package d.a0;

import androidx.room.RoomDatabase;

import d.c0.a.f.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class b<T> {
    public final AtomicBoolean a_4 = new AtomicBoolean(false);
    public final f_2 c;

    protected b(RoomDatabase database, String query) {
        c = new f_2(database.db.compileStatement(query));
    }

    public abstract void d(f_2 statement, T entity);

    /**
     * The same statement comes back even while it is in use, whereas Room compiles a fresh one in
     * that case.
     */
    public f_2 a() {
        a_4.set(true);
        return c;
    }

    public void c(f_2 statement) {
        a_4.set(false);
    }
}
