/*
 * Shows the comments loading and empty views from one observer. It is registered on the view
 * model's comments data, which may deliver LoadState values or list updates. The last LoadState
 * seen is kept, so list-only updates reuse it. Before any state arrives, both views stay hidden.
 */
package app.main.core.listeners2;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

import app.common.LoadState;
import ltd.starthub.muly.fragments.CommentsFragment;

public final class CommentsLoadStateObserver implements Observer<Object> {
    public final CommentsFragment fragment;
    public final View emptyView, loadingView;
    private LoadState state;

    public CommentsLoadStateObserver(CommentsFragment fragment, View emptyView, View loadingView) {
        this.fragment = fragment;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        fragment.viewModel.comments.observe(fragment.getViewLifecycleOwner(), this);
    }

    @Override
    public void onChanged(Object value) {
        if (value instanceof LoadState) {
            state = (LoadState) value;
        }
        List<?> comments = fragment.viewModel.comments.getValue();
        loadingView.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
        boolean none = comments == null || comments.isEmpty();
        // The empty view needs both no comments and a finished load, loaded or failed.
        emptyView.setVisibility(none && (state == LoadState.LOADED || state == LoadState.ERROR) ? View.VISIBLE : View.GONE);
    }
}
