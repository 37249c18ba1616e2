/*
 * Opens the local client.db store, creates a drafts table of auto-increment ids and draft text if
 * it is missing, and hands out one DraftDao bound to this database.
 */
package ltd.starthub.muly.data.dbs;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.data.dao.DraftDao;
import app.data.dao.DraftDaoImpl;

public class ClientDatabase extends RoomDatabase {
    private final DraftDao draftDao = new DraftDaoImpl(this);

    public ClientDatabase(Context context) {
        super(context, "client.db", "CREATE TABLE IF NOT EXISTS drafts (id INTEGER PRIMARY KEY AUTOINCREMENT, draft TEXT)");
    }

    public DraftDao draftDao() {
        return draftDao;
    }
}
