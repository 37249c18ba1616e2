package app.data.dao;

import java.util.List;

import ltd.starthub.muly.data.entities.Draft;

/** The drafts table. */
public interface DraftDao {
    /** newest first */
    List<Draft> load();

    void insert(Draft draft);

    void delete(int id);
}
