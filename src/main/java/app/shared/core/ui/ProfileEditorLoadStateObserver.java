/*
 * Swaps a loading view and the editor content: LOADING shows only the loading view, and any other
 * state, including ERROR or null, shows only the content.
 */
package app.shared.core.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import app.common.LoadState;

public final class ProfileEditorLoadStateObserver implements Observer<LoadState> {
    public final View loadingView;
    public final View contentView;

    public ProfileEditorLoadStateObserver(View loadingView, View contentView) {
        this.loadingView = loadingView;
        this.contentView = contentView;
    }

    @Override
    public void onChanged(LoadState state) {
        loadingView.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
        contentView.setVisibility(state == LoadState.LOADING ? View.GONE : View.VISIBLE);
    }
}
