/*
 * Shows the profile loading view only for LOADING; LOADED, ERROR or a null state all hide it.
 */
package app.shared.core.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import app.common.LoadState;
import ltd.starthub.muly.fragments.ProfileFragment;

public final class ProfileLoadStateObserver implements Observer<LoadState> {
    public final ProfileFragment fragment;
    public final View loadingView;

    public ProfileLoadStateObserver(ProfileFragment fragment, View loadingView) {
        this.fragment = fragment;
        this.loadingView = loadingView;
    }

    @Override
    public void onChanged(LoadState state) {
        loadingView.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
    }
}
