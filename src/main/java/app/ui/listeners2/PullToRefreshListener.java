/*
 * Pull to refresh invalidates the clip data source that the fragment's view model currently
 * publishes. If none has been created yet, the gesture does nothing.
 */
package app.ui.listeners2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.ClipDataSource;
import ltd.starthub.muly.fragments.PlayerSliderFragment;

public final class PullToRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PlayerSliderFragment fragment;

    public PullToRefreshListener(PlayerSliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        ClipDataSource source = fragment.viewModel.dataSource.dataSourceLiveData.getValue();
        if (source != null) {
            // Invalidating makes paging ask its factory for a fresh source.
            source.invalidate();
        }
    }
}
