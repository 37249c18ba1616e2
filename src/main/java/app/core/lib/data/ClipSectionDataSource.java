/*
 * Pages through clip sections from the API's sections endpoint for the paging library, starting at
 * page 1 and moving forward by each page's next key. Requests run synchronously through
 * MainApplication.services. Each call's progress is posted to state: LOADING first, then LOADED or
 * ERROR. Factory creates a new source whenever the paging library asks for one, such as after
 * invalidate, and publishes it in dataSource.
 */
package app.core.lib.data;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import app.common.LoadState;
import app.ui.main.network.api.ApiService;
import ltd.starthub.muly.MainApplication;
import ltd.starthub.muly.data.models.ClipSection;
import ltd.starthub.muly.data.models.Wrappers;

public class ClipSectionDataSource extends PageKeyedDataSource<Integer, ClipSection> {
    /**
     * Begins as IDLE; postValue keeps updates valid from the background thread the loads run on.
     */
    public final MutableLiveData<LoadState> state = new MutableLiveData<>(LoadState.IDLE);

    @Override
    public void loadInitial(LoadInitialParams<Integer> p, LoadInitialCallback<Integer, ClipSection> callback) {
        Wrappers.Paginated<ClipSection> page = load(1);
        if (page != null) {
            // No previous key, so loadBefore is never needed; a null page.next tells the paging
            // library there are no more pages.
            callback.onResult(page.data, null, page.next);
        }
    }

    @Override
    public void loadBefore(LoadParams<Integer> p, LoadCallback<Integer, ClipSection> callback) {
    }

    @Override
    public void loadAfter(LoadParams<Integer> p, LoadCallback<Integer, ClipSection> callback) {
        Wrappers.Paginated<ClipSection> page = load(p.key);
        // On failure nothing is delivered to the callback, and only state shows ERROR.
        if (page != null) {
            callback.onResult(page.data, page.next);
        }
    }

    private Wrappers.Paginated<ClipSection> load(int page) {
        state.postValue(LoadState.LOADING);
        try {
            Wrappers.Paginated<ClipSection> body = MainApplication.services.create(ApiService.class).sections(page).execute().body();
            // A null body from a non-success response is reported as ERROR, the same as a thrown
            // exception.
            state.postValue(body != null ? LoadState.LOADED : LoadState.ERROR);
            return body;
        } catch (Exception e) {
            state.postValue(LoadState.ERROR);
            return null;
        }
    }

    public static class Factory implements DataSource.Factory<Integer, ClipSection> {
        public final MutableLiveData<ClipSectionDataSource> dataSource = new MutableLiveData<>();

        @Override
        public DataSource<Integer, ClipSection> create() {
            ClipSectionDataSource source = new ClipSectionDataSource();
            // Observers of dataSource always see the most recently created source, which is the
            // one a refresh must invalidate.
            dataSource.postValue(source);
            return source;
        }
    }
}
