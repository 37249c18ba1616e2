package app.core.lib.ui;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import ltd.starthub.muly.data.models.Clip;
import ltd.starthub.muly.fragments.DiscoverFragment;

/** Hands each paged list of a section's clips to its row. */
public final class ClipListObserver implements Observer<PagedList<Clip>> {
    public final DiscoverFragment.ClipAdapter adapter;

    public ClipListObserver(DiscoverFragment.ClipAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChanged(PagedList<Clip> clips) {
        adapter.submitList(clips);
    }
}
