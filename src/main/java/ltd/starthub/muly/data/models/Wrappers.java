package ltd.starthub.muly.data.models;

import java.util.List;

/** The server's JSON envelopes. */
public final class Wrappers {
    /** {"data": {...}} */
    public static class Single<T> {
        public T data;
    }

    /** {"data": [...], "next": page number of the next page, or null on the last page} */
    public static class Paginated<T> {
        public List<T> data;
        public Integer next;
    }
}
