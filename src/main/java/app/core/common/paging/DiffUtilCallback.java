/*
 * Matches items whose key function results are equal; the comparator returns only 0 or 1, so it
 * tests equality rather than ordering.
 */
package app.core.common.paging;

import java.util.Objects;
import java.util.function.Function;

import app.common.ClipItemCallback;

public class DiffUtilCallback<T> extends ClipItemCallback<T> {
    public DiffUtilCallback(Function<T, Object> key) {
        super((a, b) -> Objects.equals(key.apply(a), key.apply(b)) ? 0 : 1);
    }
}
