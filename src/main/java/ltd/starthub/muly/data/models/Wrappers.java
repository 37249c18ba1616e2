/*
 * Response envelopes. Single carries one data item. Paginated carries a page list and an Integer
 * next that can be null.
 */
package ltd.starthub.muly.data.models;

import java.util.List;

public final class Wrappers {
    public static class Single<T> {
        public T data;
    }

    public static class Paginated<T> {
        public List<T> data;
        public Integer next;
    }
}
