/*
 * Stores each Draft as a Gson JSON string in the drafts table, running SQL directly on the
 * database's db handle. load returns the drafts with the highest id first, insert writes a new
 * row, and delete removes a row by id. updateAdapter binds the JSON and the id for an UPDATE by
 * id.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import d.c0.a.f.f_2;
import ltd.starthub.muly.data.entities.Draft;

public final class DraftDaoImpl implements DraftDao {
    private static final Gson GSON = new Gson();
    public final RoomDatabase database;
    public final d.a0.b<Draft> updateAdapter;

    public DraftDaoImpl(RoomDatabase database) {
        this.database = database;
        updateAdapter = new d.a0.b<Draft>(database, "UPDATE drafts SET draft = ? WHERE id = ?") {
            @Override
            public void d(f_2 statement, Draft draft) {
                // Parameter 1 is the JSON text and parameter 2 is the row id, matching the order
                // of the placeholders in the UPDATE.
                statement.delegate.bindString(1, GSON.toJson(draft));
                statement.delegate.bindLong(2, draft.id);
            }
        };
    }

    @Override
    public List<Draft> load() {
        List<Draft> drafts = new ArrayList<>();
        // try-with-resources closes the cursor even if parsing a row throws.
        try (Cursor row = database.db.rawQuery("SELECT id, draft FROM drafts ORDER BY id DESC", null)) {
            while (row.moveToNext()) {
                Draft draft = GSON.fromJson(row.getString(1), Draft.class);
                // The row's id column overrides any id inside the JSON, so loaded drafts always
                // carry their table id.
                draft.id = row.getInt(0);
                drafts.add(draft);
            }
        }
        return drafts;
    }

    @Override
    public void insert(Draft draft) {
        // Only the JSON is written; draft.id is not put into the id column by this statement.
        database.db.execSQL("INSERT INTO drafts (draft) VALUES (?)", new Object[]{GSON.toJson(draft)});
    }

    @Override
    public void delete(int id) {
        // Deleting an id that has no row changes nothing and does not fail.
        database.db.execSQL("DELETE FROM drafts WHERE id = ?", new Object[]{id});
    }
}
