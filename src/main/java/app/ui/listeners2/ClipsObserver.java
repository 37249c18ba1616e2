package app.ui.listeners2;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import ltd.starthub.muly.data.models.Clip;
import ltd.starthub.muly.fragments.PlayerSliderFragment;

/**
 * Hands each new page list of the feed to the pager's differ.
 */
public final class ClipsObserver implements Observer<PagedList<Clip>> {
    public final PlayerSliderFragment fragment;
    public final PlayerSliderFragment.PlayerSliderPagerAdapter adapter;

    public ClipsObserver(PlayerSliderFragment fragment, PlayerSliderFragment.PlayerSliderPagerAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(PagedList<Clip> clips) {
        adapter.clipDiffer.submitList(clips);
    }
}
