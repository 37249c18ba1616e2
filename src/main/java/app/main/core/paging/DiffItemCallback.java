/*
 * Generic subclass of ClipItemCallback that only forwards its comparator to the base constructor.
 */
package app.main.core.paging;

import java.util.Comparator;

import app.common.ClipItemCallback;

public class DiffItemCallback<T> extends ClipItemCallback<T> {
    public DiffItemCallback(Comparator<T> comparator) {
        super(comparator);
    }
}
