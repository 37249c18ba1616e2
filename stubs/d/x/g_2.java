// Stand-in for the LiveData that LivePagedListBuilder builds, under its shortened name: hands on to LivePagedListBuilder; b is the LiveData of paged lists.
package d.x;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import java.util.concurrent.Executor;

public class g_2<K, V> {
    public final LiveData<PagedList<V>> b;

    public g_2(Executor fetch, Object initialKey, DataSource.Factory<K, V> factory, PagedList.Config config,
            Executor notify, Executor fetch2) {
        b = new LivePagedListBuilder<>(factory, config).setFetchExecutor(fetch).build();
    }
}
