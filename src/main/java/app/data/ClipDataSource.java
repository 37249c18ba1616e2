/*
 * Loads clips page by page for the paging library, forward only from page 1, with query settings
 * taken from a Bundle. Known filter keys are collected into a map, and count, hashtags and
 * sections are passed separately. When showAd is set, each non-empty page gets one extra ad row at
 * its end. The class is also its own DataSource.Factory and publishes each copy in liveSource; the
 * nested Factory does the same as a separate object.
 */
package app.data;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.LoadState;
import app.ui.main.network.api.ApiService;
import ltd.starthub.muly.MainApplication;
import ltd.starthub.muly.data.models.Clip;
import ltd.starthub.muly.data.models.Wrappers;

public class ClipDataSource extends PageKeyedDataSource<Integer, Clip> implements DataSource.Factory<Integer, Clip> {
    /**
     * Only these Bundle keys are forwarded as filters; other keys are ignored unless read by name
     * in load.
     */
    private static final String[] FILTERS = {"following", "mine", "liked", "saved", "user", "first", "seen"};
    public final MutableLiveData<LoadState> state = new MutableLiveData<>(LoadState.IDLE);
    public final Bundle params;
    public final boolean showAd;
    /**
     * Receives each source made by this object's create, so observers can reach the newest one.
     */
    public final MutableLiveData<ClipDataSource> liveSource = new MutableLiveData<>();

    public ClipDataSource(Bundle params, boolean showAd) {
        this.params = params;
        this.showAd = showAd;
    }

    public ClipDataSource(Bundle params) {
        this(params, false);
    }

    @Override
    public DataSource<Integer, Clip> create() {
        // Each call returns a new source with the same params and showAd, because the paging
        // library cannot reuse an invalidated source.
        ClipDataSource source = new ClipDataSource(params, showAd);
        liveSource.postValue(source);
        return source;
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> p, LoadInitialCallback<Integer, Clip> callback) {
        Wrappers.Paginated<Clip> page = load(1);
        if (page != null) {
            // A null previous key disables loadBefore; a null page.next ends the list.
            callback.onResult(withAd(page.data), null, page.next);
        }
    }

    @Override
    public void loadBefore(LoadParams<Integer> p, LoadCallback<Integer, Clip> callback) {
    }

    @Override
    public void loadAfter(LoadParams<Integer> p, LoadCallback<Integer, Clip> callback) {
        Wrappers.Paginated<Clip> page = load(p.key);
        if (page != null) {
            // On failure no page is delivered to the callback; only state reports ERROR.
            callback.onResult(withAd(page.data), page.next);
        }
    }

    private Wrappers.Paginated<Clip> load(int page) {
        state.postValue(LoadState.LOADING);
        Map<String, Object> filters = new HashMap<>();
        for (String key : FILTERS) {
            // Bundle.get returns values with the type they were stored under, so filters keep
            // their types; absent keys are skipped.
            Object value = params.get(key);
            if (value != null) {
                filters.put(key, value);
            }
        }
        try {
            // count defaults to 15 per page; hashtags and sections are null when not in the
            // Bundle.
            Wrappers.Paginated<Clip> body = MainApplication.retrofit.create(ApiService.class)
                    .getClips(page, params.getInt("count", 15), filters,
                            params.getStringArrayList("hashtags"), params.getIntegerArrayList("sections"))
                    .execute().body();
            // A null body, as Retrofit gives for unsuccessful responses, counts as ERROR just like
            // an exception.
            state.postValue(body != null ? LoadState.LOADED : LoadState.ERROR);
            return body;
        } catch (Exception e) {
            state.postValue(LoadState.ERROR);
            return null;
        }
    }

    private List<Clip> withAd(List<Clip> clips) {
        // Always works on a copy, so the list from the response is never changed.
        List<Clip> rows = new ArrayList<>(clips);
        // Empty pages get no ad row, so an empty result stays empty.
        if (showAd && !clips.isEmpty()) {
            Clip ad = new Clip();
            // The ad row's id is the last clip's id negated: a last id of 42 gives -42, which
            // differs from that clip's id and stays the same when the same page reloads.
            ad.id = -clips.get(clips.size() - 1).id;
            ad.ad = true;
            rows.add(ad);
        }
        return rows;
    }

    public static class Factory implements DataSource.Factory<Integer, Clip> {
        public final MutableLiveData<ClipDataSource> dataSourceLiveData = new MutableLiveData<>();
        /**
         * Second name for the same LiveData; both fields always hold the same object.
         */
        public final MutableLiveData<ClipDataSource> dataSource = dataSourceLiveData;
        public final Bundle params;
        public final boolean showAd;

        public Factory(Bundle params, boolean showAd) {
            this.params = params;
            this.showAd = showAd;
        }

        public Factory(Bundle params) {
            this(params, false);
        }

        @Override
        public DataSource<Integer, Clip> create() {
            ClipDataSource source = new ClipDataSource(params, showAd);
            // Publishes the newest source so observers can reach it after every invalidation.
            dataSourceLiveData.postValue(source);
            return source;
        }
    }
}
