package app.main.core.listeners2;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import ltd.starthub.muly.data.models.Clip;
import ltd.starthub.muly.fragments.ClipGridFragment;

/** Hands each paged list of clips to the grid. */
public final class ClipGridClipsObserver implements Observer<PagedList<Clip>> {
    public final ClipGridFragment.ClipGridAdapter adapter;

    public ClipGridClipsObserver(ClipGridFragment.ClipGridAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChanged(PagedList<Clip> clips) {
        adapter.submitList(clips);
    }
}
