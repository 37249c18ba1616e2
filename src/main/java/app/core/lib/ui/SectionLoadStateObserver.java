/*
 * Shows a section row's loading bar only while the state is LOADING; any other value, null
 * included, hides it.
 */
package app.core.lib.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import app.common.LoadState;
import ltd.starthub.muly.fragments.DiscoverFragment;

public final class SectionLoadStateObserver implements Observer<LoadState> {
    public final DiscoverFragment.SectionViewHolder holder;

    public SectionLoadStateObserver(DiscoverFragment.SectionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onChanged(LoadState state) {
        holder.loadingBar.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
    }
}
