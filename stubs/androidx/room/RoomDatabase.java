// Stand-in for androidx.room.RoomDatabase: one SQLite file made from its schema; b/c/l/g are assertNotSuspendingTransaction, beginTransaction, setTransactionSuccessful, endTransaction.
package androidx.room;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public abstract class RoomDatabase {
    public final SQLiteDatabase db;

    protected RoomDatabase(Context context, String name, String schema) {
        db = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
        db.execSQL(schema);
    }

    public void b() {
    }

    public void c() {
        db.beginTransaction();
    }

    public void l() {
        db.setTransactionSuccessful();
    }

    public void g() {
        db.endTransaction();
    }
}
