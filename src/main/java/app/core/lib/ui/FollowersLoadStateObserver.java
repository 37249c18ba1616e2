/*
 * Sets the loading and empty views of FollowersFragment from two inputs: LoadState values, and
 * changes to the fragment's users list, which the constructor subscribes it to. It keeps the last
 * state it saw, so a list update on its own reuses that state.
 */
package app.core.lib.ui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.List;

import app.common.LoadState;
import ltd.starthub.muly.fragments.FollowersFragment;

public final class FollowersLoadStateObserver implements Observer<Object> {
    public final FollowersFragment fragment;
    public final TextView empty;
    public final View loading;
    /**
     * Null until the first LoadState arrives; while null, both views stay hidden.
     */
    private LoadState state;

    public FollowersLoadStateObserver(FollowersFragment fragment, TextView empty, View loading) {
        this.fragment = fragment;
        this.empty = empty;
        this.loading = loading;
        fragment.viewModel.users.observe(fragment.getViewLifecycleOwner(), this);
    }

    @Override
    public void onChanged(Object value) {
        if (value instanceof LoadState) {
            state = (LoadState) value;
        }
        List<?> users = fragment.viewModel.users.getValue();
        loading.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
        boolean over = state == LoadState.LOADED || state == LoadState.ERROR;
        // The empty view shows only after loading ends (LOADED or ERROR) and the list is null or
        // empty; while IDLE or LOADING it stays hidden.
        empty.setVisibility(over && (users == null || users.isEmpty()) ? View.VISIBLE : View.GONE);
    }
}
