// Stand-in for androidx.paging.LivePagedListBuilder: a LiveData that, while observed, makes a data source and loads its first PagedList on the fetch executor, and does so again whenever that source is invalidated.
package androidx.paging;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;

import java.util.concurrent.Executor;

public final class LivePagedListBuilder<K, V> {
    private final DataSource.Factory<K, V> factory;
    private final PagedList.Config config;
    private Executor fetch = ArchTaskExecutor.getIOThreadExecutor();

    public LivePagedListBuilder(DataSource.Factory<K, V> factory, PagedList.Config config) {
        this.factory = factory;
        this.config = config;
    }

    public LivePagedListBuilder<K, V> setFetchExecutor(Executor fetchExecutor) {
        fetch = fetchExecutor;
        return this;
    }

    public LiveData<PagedList<V>> build() {
        Executor fetch = this.fetch;
        Executor main = ArchTaskExecutor.getMainThreadExecutor();
        return new LiveData<PagedList<V>>() {
            private boolean stale = true;
            private DataSource<K, V> source;
            private final DataSource.InvalidatedCallback onInvalid = () -> main.execute(() -> {
                stale = true;
                onActive();
            });

            @Override
            protected void onActive() {
                if (stale && hasActiveObservers()) {
                    stale = false;
                    fetch.execute(this::load);
                }
            }

            private void load() {
                PagedList<V> list;
                synchronized (this) {
                    if (source != null) {
                        source.removeInvalidatedCallback(onInvalid);
                    }
                    source = factory.create();
                    source.addInvalidatedCallback(onInvalid);
                    // Each reload starts without an initial key, while the real builder resumes
                    // from the previous list's last key.
                    list = new PagedList<>(source, config, fetch, main);
                }
                postValue(list);
            }
        };
    }
}
