/*
 * Mirrors a load state onto a pull-to-refresh layout and a loading view.
 */
package app.ui.listeners2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.LoadState;

public class SwipeLoadStateObserver implements Observer<LoadState> {
    public final SwipeRefreshLayout swipe;
    public final View loadingView;

    public SwipeLoadStateObserver(SwipeRefreshLayout swipe, View loadingView) {
        this.swipe = swipe;
        this.loadingView = loadingView;
    }

    @Override
    public final void onChanged(LoadState state) {
        // Any state other than LOADING stops the refresh spinner; the observer never starts it and
        // leaves that to the swipe gesture.
        if (state != LoadState.LOADING) {
            swipe.setRefreshing(false);
        }
        // The loading view is visible only during LOADING.
        loadingView.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
    }
}
