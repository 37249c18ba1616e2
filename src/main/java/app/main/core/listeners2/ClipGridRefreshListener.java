/*
 * Pull-to-refresh handler: it invalidates the view model's current clip data source, so the paging
 * library asks for a fresh one. With no source yet, the swipe does nothing.
 */
package app.main.core.listeners2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.ClipDataSource;
import ltd.starthub.muly.fragments.ClipGridFragment;

public final class ClipGridRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ClipGridFragment fragment;

    public ClipGridRefreshListener(ClipGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        ClipDataSource source = fragment.viewModel.dataSource.liveSource.getValue();
        if (source != null) {
            source.invalidate();
        }
    }
}
