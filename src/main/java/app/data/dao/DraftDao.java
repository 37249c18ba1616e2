/*
 * Storage contract for drafts: load all, insert one, delete by id.
 */
package app.data.dao;

import java.util.List;

import ltd.starthub.muly.data.entities.Draft;

public interface DraftDao {
    List<Draft> load();

    void insert(Draft draft);

    void delete(int id);
}
