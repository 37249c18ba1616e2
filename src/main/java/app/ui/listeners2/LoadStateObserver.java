/*
 * Drives a fragment's content area from its load state. The error view shows only on ERROR and the
 * loading view only on LOADING. On LOADED, the view obtained from viewProvider replaces whatever
 * is in R.id.container. Each ERROR also schedules the fragment's retryRunnable on its handler.
 */
package app.ui.listeners2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.usg.gmate.R;

import java.util.Objects;

import app.common.LoadState;

public final class LoadStateObserver implements Observer {
    public final ContentFragment owner;
    public final View errorView;
    public final View loadingView;
    public final View viewTarget;

    public LoadStateObserver(ContentFragment owner2, View view, View view2, View view3) {
        this.owner = owner2;
        this.errorView = view;
        this.loadingView = view2;
        this.viewTarget = view3;
    }

    @Override
    public final void onChanged(Object obj) {
        ContentFragment _this = this.owner;
        View view = this.errorView;
        View view2 = this.loadingView;
        View view3 = this.viewTarget;
        LoadState loadState = (LoadState)obj;
        Objects.requireNonNull(_this);
        LoadState errorState = LoadState.ERROR;
        view.setVisibility(loadState == errorState ? View.VISIBLE : View.GONE);
        view2.setVisibility(loadState == LoadState.LOADING ? View.VISIBLE : View.GONE);
        if (loadState == LoadState.LOADED) {
            // The view is created with a null parent; a null result leaves the container's current
            // children in place.
            View inflate = _this.viewProvider.a(LayoutInflater.from(_this.requireContext()), null);
            if (inflate != null) {
                LinearLayout linearLayout = (LinearLayout) view3.findViewById(R.id.container);
                // Existing children are removed first, so repeated LOADED states do not stack
                // copies of the content.
                linearLayout.removeAllViews();
                linearLayout.addView(inflate);
            }
        }
        // Retry after a second on error
        if (loadState == errorState) {
            // The delay is 1000 ms, and every ERROR emission posts its own delayed run of the same
            // runnable.
            _this.handler.postDelayed(_this.retryRunnable, 1000L);
        }
    }
}
