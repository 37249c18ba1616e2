/*
 * On swipe-to-refresh, invalidates the current ClipSectionDataSource so its factory builds a new
 * one and the sections reload from page 1. Nothing happens before any source has been published.
 */
package app.core.lib.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.lib.data.ClipSectionDataSource;
import ltd.starthub.muly.fragments.DiscoverFragment;

public final class DiscoverRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DiscoverFragment fragment;

    public DiscoverRefreshListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        ClipSectionDataSource source = fragment.viewModel.repository.dataSource.getValue();
        if (source != null) {
            source.invalidate();
        }
    }
}
