/*
 * Pages a clip's comments from the API for the Paging library. Pages are numbered from 1, and each
 * response gives the key of the next page. Loading only goes forward. Every fetch reports LOADING,
 * then LOADED or ERROR, through loadState. The nested factory makes a fresh source each time it is
 * asked and publishes it, so observers can reach the current source's state.
 */
package app.ui.core.data;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import app.common.LoadState;
import app.ui.main.network.api.ApiService;
import ltd.starthub.muly.MainApplication;
import ltd.starthub.muly.data.models.Comment;
import ltd.starthub.muly.data.models.Wrappers;

public class ScreenState extends PageKeyedDataSource<Integer, Comment> {
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.IDLE);
    public final int clipId;

    public ScreenState(int clipId) {
        this.clipId = clipId;
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> p, LoadInitialCallback<Integer, Comment> callback) {
        // The first page is always 1; a null next key from the server ends paging.
        Wrappers.Paginated<Comment> page = load(1);
        if (page != null) {
            callback.onResult(page.data, null, page.next);
        }
    }

    /**
     * Left empty because the initial load passes no previous key.
     */
    @Override
    public void loadBefore(LoadParams<Integer> p, LoadCallback<Integer, Comment> callback) {
    }

    @Override
    public void loadAfter(LoadParams<Integer> p, LoadCallback<Integer, Comment> callback) {
        Wrappers.Paginated<Comment> page = load(p.key);
        if (page != null) {
            callback.onResult(page.data, page.next);
        }
    }

    private Wrappers.Paginated<Comment> load(int page) {
        loadState.postValue(LoadState.LOADING);
        Wrappers.Paginated<Comment> body = null;
        try {
            // execute() blocks on the Paging fetch thread, which is why the state uses postValue;
            // any exception leaves body null and yields ERROR.
            body = MainApplication.retrofit.create(ApiService.class).getComments(clipId, page).execute().body();
        } catch (Exception ignored) {
        }
        loadState.postValue(body != null ? LoadState.LOADED : LoadState.ERROR);
        return body;
    }

    public static class CommentsDataSource implements DataSource.Factory<Integer, Comment> {
        public final int clipId;
        public final MutableLiveData<ScreenState> liveSource = new MutableLiveData<>();

        public CommentsDataSource(int clipId) {
            this.clipId = clipId;
        }

        @Override
        public DataSource<Integer, Comment> create() {
            ScreenState source = new ScreenState(clipId);
            // postValue is used because create() runs off the main thread; each invalidation
            // replaces the published source.
            liveSource.postValue(source);
            return source;
        }
    }
}
