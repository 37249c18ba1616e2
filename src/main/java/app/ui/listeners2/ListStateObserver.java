/*
 * Updates the drafts screen for each load state. The swipe-refresh spinner is stopped for any
 * state other than LOADING. The empty view shows only when not loading and the drafts list is null
 * or empty. The other view shows only while loading.
 */
package app.ui.listeners2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;
import java.util.Objects;

import app.common.LoadState;

public final class ListStateObserver implements Observer {
    public final View emptyView;
    public final SwipeRefreshLayout refreshLayout;
    public final View viewTargetO;
    public final DraftsFragment owner;

    public ListStateObserver(DraftsFragment owner2, SwipeRefreshLayout refreshLayout2, View view, View view2) {
        this.owner = owner2;
        this.refreshLayout = refreshLayout2;
        this.emptyView = view;
        this.viewTargetO = view2;
    }

    @Override
    public final void onChanged(Object obj) {
        DraftsFragment _this = this.owner;
        SwipeRefreshLayout refreshLayout = this.refreshLayout;
        View view = this.emptyView;
        View view2 = this.viewTargetO;
        LoadState loadState = (LoadState)obj;
        Objects.requireNonNull(_this);
        LoadState state = LoadState.LOADING;
        if (loadState != state) {
            refreshLayout.setRefreshing(false);
        }
        // The list is read from viewModel.drafts when the state arrives, so it must already hold
        // the new drafts before LOADED is observed for the empty view to match them.
        List<?> items = _this.viewModel.drafts.d();
        if (loadState == state) {
            view.setVisibility(View.GONE);
        } else {
            // 0 and 8 are View.VISIBLE and View.GONE. Example: LOADED with an empty list shows the
            // empty view, while ERROR with three drafts still present hides it.
            view.setVisibility(items == null || items.isEmpty() ? 0 : 8);
        }
        view2.setVisibility(loadState != state ? View.GONE : View.VISIBLE);
    }
}
