/*
 * Pages through one user's followers, or the users they follow, for the paging library. The
 * Factory holds the user id and the direction flag, and every source it creates reads both from
 * it. Loading starts at page 1 and follows each page's next key forward. Each request runs
 * synchronously and posts LOADING, then LOADED or ERROR, to state.
 */
package app.core.lib.data;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import app.common.LoadState;
import app.ui.main.network.api.ApiService;
import ltd.starthub.muly.MainApplication;
import ltd.starthub.muly.data.models.User;
import ltd.starthub.muly.data.models.Wrappers;

public class FollowerDataSource extends PageKeyedDataSource<Integer, User> {
    public final MutableLiveData<LoadState> state = new MutableLiveData<>(LoadState.IDLE);
    /**
     * The factory that created this source; the user id and direction come from here rather than
     * being copied.
     */
    public final Factory factory;

    public FollowerDataSource(Factory factory) {
        this.factory = factory;
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> p, LoadInitialCallback<Integer, User> callback) {
        Wrappers.Paginated<User> page = load(1);
        if (page != null) {
            // A null previous key disables backward paging; a null next ends the list after this
            // page.
            callback.onResult(page.data, null, page.next);
        }
    }

    @Override
    public void loadBefore(LoadParams<Integer> p, LoadCallback<Integer, User> callback) {
    }

    @Override
    public void loadAfter(LoadParams<Integer> p, LoadCallback<Integer, User> callback) {
        Wrappers.Paginated<User> page = load(p.key);
        // A failed request delivers no page; the failure is visible only through state.
        if (page != null) {
            callback.onResult(page.data, page.next);
        }
    }

    private Wrappers.Paginated<User> load(int page) {
        state.postValue(LoadState.LOADING);
        try {
            ApiService api = MainApplication.services.create(ApiService.class);
            // following set selects the followed endpoint, otherwise the followers endpoint is
            // called; both take the same user id and page.
            Wrappers.Paginated<User> body = (factory.following ? api.followed(factory.userId, page) : api.followers(factory.userId, page)).execute().body();
            // Retrofit returns a null body for unsuccessful responses, so those count as ERROR.
            state.postValue(body != null ? LoadState.LOADED : LoadState.ERROR);
            return body;
        } catch (Exception e) {
            state.postValue(LoadState.ERROR);
            return null;
        }
    }

    public static class Factory implements DataSource.Factory<Integer, User> {
        public final MutableLiveData<FollowerDataSource> dataSource = new MutableLiveData<>();
        public final int userId;
        public final boolean following;

        /**
         * The id and the direction are fixed for the factory's lifetime, so every reload queries
         * the same list.
         */
        public Factory(int userId, boolean following) {
            this.userId = userId;
            this.following = following;
        }

        @Override
        public DataSource<Integer, User> create() {
            // Passes itself in so the new source reads userId and following from this factory.
            FollowerDataSource source = new FollowerDataSource(this);
            // Published so observers can reach the current source and its state after each
            // invalidation.
            dataSource.postValue(source);
            return source;
        }
    }
}
