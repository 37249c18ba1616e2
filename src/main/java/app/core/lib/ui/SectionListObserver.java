package app.core.lib.ui;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import ltd.starthub.muly.data.models.ClipSection;
import ltd.starthub.muly.fragments.DiscoverFragment;

/** Hands each paged list of sections to the discover list. */
public final class SectionListObserver implements Observer<PagedList<ClipSection>> {
    public final DiscoverFragment.SectionAdapter adapter;

    public SectionListObserver(DiscoverFragment.SectionAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChanged(PagedList<ClipSection> sections) {
        adapter.submitList(sections);
    }
}
