// Stand-in for androidx.paging.PageKeyedDataSource: a data source that loads pages by the keys the previous load returned.
package androidx.paging;

import java.util.List;

public abstract class PageKeyedDataSource<K, V> extends DataSource<K, V> {
    public abstract void loadInitial(LoadInitialParams<K> params, LoadInitialCallback<K, V> callback);

    public abstract void loadBefore(LoadParams<K> params, LoadCallback<K, V> callback);

    public abstract void loadAfter(LoadParams<K> params, LoadCallback<K, V> callback);

    public static class LoadInitialParams<K> {
        public final int requestedLoadSize;
        public final boolean placeholdersEnabled;

        public LoadInitialParams(int requestedLoadSize, boolean placeholdersEnabled) {
            this.requestedLoadSize = requestedLoadSize;
            this.placeholdersEnabled = placeholdersEnabled;
        }
    }

    public static class LoadParams<K> {
        public final K key;
        public final int requestedLoadSize;

        public LoadParams(K key, int requestedLoadSize) {
            this.key = key;
            this.requestedLoadSize = requestedLoadSize;
        }
    }

    public abstract static class LoadInitialCallback<K, V> {
        /**
         * Only this onResult form exists here; the library also has one taking position and
         * totalCount for placeholders.
         */
        public abstract void onResult(List<V> data, K previousPageKey, K nextPageKey);
    }

    public abstract static class LoadCallback<K, V> {
        public abstract void onResult(List<V> data, K adjacentPageKey);
    }
}
