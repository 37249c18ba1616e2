package app.core.lib.ui;

import app.common.PagedListObserver;
import ltd.starthub.muly.data.models.Clip;
import ltd.starthub.muly.fragments.DiscoverFragment;

/** Hands each paged list of a section's clips to its row. */
public final class ClipListObserver extends PagedListObserver<Clip> {
    public ClipListObserver(DiscoverFragment.ClipAdapter adapter) {
        super(adapter);
    }
}
