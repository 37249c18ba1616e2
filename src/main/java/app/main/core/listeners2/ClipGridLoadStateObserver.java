/*
 * Drives the clip grid's swipe spinner, loading view and empty view from one observer. That
 * observer is fed both LoadState values and list updates. The constructor registers it on the view
 * model's clips data with the view lifecycle. The last LoadState seen is kept, so later values
 * that are not states reuse it.
 */
package app.main.core.listeners2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import app.common.LoadState;
import ltd.starthub.muly.fragments.ClipGridFragment;

public final class ClipGridLoadStateObserver implements Observer<Object> {
    public final ClipGridFragment fragment;
    public final SwipeRefreshLayout swipe;
    public final View emptyView;
    public final View loadingView;
    /**
     * Last LoadState received; while it is still null, both indicator views stay gone and the
     * swipe spinner is stopped.
     */
    private LoadState state;

    public ClipGridLoadStateObserver(ClipGridFragment fragment, SwipeRefreshLayout swipe, View emptyView, View loadingView) {
        this.fragment = fragment;
        this.swipe = swipe;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        fragment.viewModel.clips.observe(fragment.getViewLifecycleOwner(), this);
    }

    @Override
    public void onChanged(Object value) {
        if (value instanceof LoadState) {
            state = (LoadState) value;
        }
        List<?> clips = fragment.viewModel.clips.getValue();
        if (state != LoadState.LOADING) {
            swipe.setRefreshing(false);
        }
        loadingView.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
        boolean over = state == LoadState.LOADED || state == LoadState.ERROR;
        // The empty view needs a finished load and no clips: LOADED or ERROR with a null or
        // zero-size list shows it, while LOADING never does.
        emptyView.setVisibility(over && (clips == null || clips.isEmpty()) ? View.VISIBLE : View.GONE);
    }
}
