/*
 * SwipeLoadStateObserver for the Discover screen, built from its swipe layout and loading view,
 * with no added behaviour.
 */
package app.core.lib.ui;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.listeners2.SwipeLoadStateObserver;

public final class DiscoverLoadStateObserver extends SwipeLoadStateObserver {
    public DiscoverLoadStateObserver(SwipeRefreshLayout swipe, View loadingView) {
        super(swipe, loadingView);
    }
}
