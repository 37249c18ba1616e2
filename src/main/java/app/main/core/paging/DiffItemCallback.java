package app.main.core.paging;

import java.util.Comparator;

import app.common.ClipItemCallback;

/** The clip grid's diff callback: app.common.ClipItemCallback under this name. */
public class DiffItemCallback<T> extends ClipItemCallback<T> {
    public DiffItemCallback(Comparator<T> comparator) {
        super(comparator);
    }
}
