/*
 * Forwards every new PagedList of clips to the slider adapter's clipDiffer through submitList, so
 * the pager follows the current list.
 */
package app.ui.listeners2;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import ltd.starthub.muly.data.models.Clip;
import ltd.starthub.muly.fragments.PlayerSliderFragment;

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
