// Stand-in for androidx.paging.PagedList: the loaded items of a PageKeyedDataSource; reading near the end loads the next page (loadAfter) on the fetch executor and appends it on the main thread, telling the callbacks.
package androidx.paging;

import java.lang.ref.WeakReference;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class PagedList<T> extends AbstractList<T> {
    private final PageKeyedDataSource<Object, T> source;
    private final Config config;
    private final Executor fetch;
    private final Executor main;
    private final List<T> items = new ArrayList<>();
    private final List<WeakReference<Callback>> callbacks = new ArrayList<>();
    private Object nextKey;
    private boolean loadingAfter = true;
    private volatile Thread building;

    @SuppressWarnings("unchecked")
    PagedList(DataSource<?, T> source, Config config, Executor fetch, Executor main) {
        this.source = (PageKeyedDataSource<Object, T>) source;
        this.config = config;
        this.fetch = fetch;
        this.main = main;
        building = Thread.currentThread();
        this.source.loadInitial(new PageKeyedDataSource.LoadInitialParams<>(config.initialLoadSizeHint,
                config.enablePlaceholders), new PageKeyedDataSource.LoadInitialCallback<Object, T>() {
            @Override
            public void onResult(List<T> data, Object previousPageKey, Object nextPageKey) {
                deliver(() -> {
                    nextKey = nextPageKey;
                    loadingAfter = false;
                    add(items.size(), data);
                });
            }
        });
        building = null;
    }

    private void deliver(Runnable result) {
        Runnable guarded = () -> {
            if (!source.isInvalid()) {
                result.run();
            }
        };
        if (building == Thread.currentThread()) {
            guarded.run();
        } else {
            main.execute(guarded);
        }
    }

    private void add(int at, List<T> data) {
        items.addAll(at, data);
        if (!data.isEmpty()) {
            for (Callback callback : live()) {
                callback.onInserted(at, data.size());
            }
        }
    }

    @Override
    public T get(int index) {
        T item = items.get(index);
        loadAround(index);
        return item;
    }

    T peek(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    public DataSource<?, T> getDataSource() {
        return source;
    }

    private void loadAround(int index) {
        // Only forward loading happens here: previousPageKey is dropped and loadBefore is never
        // called, while the library also loads pages before the first one.
        if (!loadingAfter && nextKey != null && index > items.size() - 1 - config.prefetchDistance) {
            loadingAfter = true;
            Object key = nextKey;
            fetch.execute(() -> source.loadAfter(new PageKeyedDataSource.LoadParams<>(key, config.pageSize),
                    new PageKeyedDataSource.LoadCallback<Object, T>() {
                        @Override
                        public void onResult(List<T> data, Object adjacentPageKey) {
                            deliver(() -> {
                                nextKey = adjacentPageKey;
                                loadingAfter = false;
                                add(items.size(), data);
                            });
                        }
                    }));
        }
    }

    public void addWeakCallback(List<T> previousSnapshot, Callback callback) {
        if (previousSnapshot != null && previousSnapshot != this && size() > previousSnapshot.size()) {
            callback.onInserted(previousSnapshot.size(), size() - previousSnapshot.size());
        }
        callbacks.add(new WeakReference<>(callback));
    }

    public void removeWeakCallback(Callback callback) {
        callbacks.removeIf(ref -> ref.get() == null || ref.get() == callback);
    }

    private List<Callback> live() {
        callbacks.removeIf(ref -> ref.get() == null);
        List<Callback> all = new ArrayList<>();
        for (WeakReference<Callback> ref : callbacks) {
            all.add(ref.get());
        }
        all.remove(null);
        return all;
    }

    public abstract static class Callback {
        public abstract void onChanged(int position, int count);

        public abstract void onInserted(int position, int count);

        public abstract void onRemoved(int position, int count);
    }

    public static class Config {
        public static final int MAX_SIZE_UNBOUNDED = Integer.MAX_VALUE;
        public final int pageSize;
        public final int prefetchDistance;
        public final boolean enablePlaceholders;
        public final int initialLoadSizeHint;
        /**
         * Stored but never acted on here, so no placeholders are shown and no pages are dropped,
         * unlike the library when placeholders are enabled or maxSize is bounded.
         */
        public final int maxSize;

        public Config(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint,
                int maxSize) {
            this.pageSize = pageSize;
            this.prefetchDistance = prefetchDistance;
            this.enablePlaceholders = enablePlaceholders;
            this.initialLoadSizeHint = initialLoadSizeHint;
            this.maxSize = maxSize;
        }

        public static final class Builder {
            private int pageSize = -1;
            private int prefetchDistance = -1;
            /**
             * Defaults to false here, while the library's builder defaults to true; only
             * setPageSize exists, where the library also sets the other fields.
             */
            private boolean enablePlaceholders;
            private int initialLoadSizeHint = -1;

            public Builder setPageSize(int pageSize) {
                this.pageSize = pageSize;
                return this;
            }

            public Config build() {
                if (pageSize < 1) {
                    throw new IllegalArgumentException("Page size must be a positive number");
                }
                return new Config(pageSize, prefetchDistance < 0 ? pageSize : prefetchDistance, enablePlaceholders,
                        initialLoadSizeHint < 0 ? pageSize * 3 : initialLoadSizeHint, MAX_SIZE_UNBOUNDED);
            }
        }
    }
}
