/*
 * Mirrors a load state on the search bar: the progress indicator shows while LOADING and is hidden
 * for every other value, null included.
 */
package app.core.lib.ui;

import androidx.lifecycle.Observer;

import com.arlib.floatingsearchview.FloatingSearchView;

import app.common.LoadState;

public final class SearchStateObserver implements Observer<LoadState> {
    public final FloatingSearchView search;

    public SearchStateObserver(FloatingSearchView search) {
        this.search = search;
    }

    @Override
    public void onChanged(LoadState state) {
        if (state == LoadState.LOADING) {
            search.showProgress();
        } else {
            search.hideProgress();
        }
    }
}
