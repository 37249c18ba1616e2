/*
 * Feeds each new paged list of Clip into the DiscoverFragment.ClipAdapter given at construction.
 */
package app.core.lib.ui;

import app.common.PagedListObserver;
import ltd.starthub.muly.data.models.Clip;
import ltd.starthub.muly.fragments.DiscoverFragment;

public final class ClipListObserver extends PagedListObserver<Clip> {
    public ClipListObserver(DiscoverFragment.ClipAdapter adapter) {
        super(adapter);
    }
}
