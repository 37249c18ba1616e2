/*
 * Pages through message threads from the API for the paging library, loading page 1 first and then
 * each page's next key, forward only. Each request runs synchronously, and its progress is written
 * into state. Factory builds a new source each time one is needed and publishes it, so observers
 * can follow the current source's state.
 */
package app.core.common.data;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import app.common.LoadState;
import app.ui.main.network.api.ApiService;
import ltd.starthub.muly.MainApplication;
import ltd.starthub.muly.data.models.Thread;
import ltd.starthub.muly.data.models.Wrappers;

public class ThreadDataSource extends PageKeyedDataSource<Integer, Thread> {
    /**
     * Starts as IDLE; postValue lets the load methods update it from whatever thread the paging
     * library calls them on.
     */
    public final MutableLiveData<LoadState> state = new MutableLiveData<>(LoadState.IDLE);

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, Thread> callback) {
        Wrappers.Paginated<Thread> page = load(1);
        if (page != null) {
            // A null previous key stops backward loading; page.next becomes the key for the next
            // loadAfter, and a null next ends the list.
            callback.onResult(page.data, null, page.next);
        }
    }

    /**
     * Left empty because the list always starts at page 1, so there is nothing before it.
     */
    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, Thread> callback) {
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, Thread> callback) {
        Wrappers.Paginated<Thread> page = load(params.key);
        // When the request failed, no result is passed to the callback and only state reports
        // ERROR.
        if (page != null) {
            callback.onResult(page.data, page.next);
        }
    }

    private Wrappers.Paginated<Thread> load(int page) {
        state.postValue(LoadState.LOADING);
        try {
            Wrappers.Paginated<Thread> body = MainApplication.retrofit.create(ApiService.class).threads(page).execute().body();
            // A null body, which Retrofit returns for unsuccessful responses, counts as ERROR.
            state.postValue(body != null ? LoadState.LOADED : LoadState.ERROR);
            return body;
        } catch (Exception e) {
            state.postValue(LoadState.ERROR);
            return null;
        }
    }

    public static class Factory implements DataSource.Factory<Integer, Thread> {
        public final MutableLiveData<ThreadDataSource> source = new MutableLiveData<>();

        @Override
        public DataSource<Integer, Thread> create() {
            ThreadDataSource dataSource = new ThreadDataSource();
            // Publishes the newest source so observers of source can switch to its state;
            // postValue works from any calling thread.
            source.postValue(dataSource);
            return dataSource;
        }
    }
}
