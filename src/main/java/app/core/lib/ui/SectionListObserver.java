/*
 * Feeds each new paged list of ClipSection into the DiscoverFragment.SectionAdapter it holds.
 */
package app.core.lib.ui;

import app.common.PagedListObserver;
import ltd.starthub.muly.data.models.ClipSection;
import ltd.starthub.muly.fragments.DiscoverFragment;

public final class SectionListObserver extends PagedListObserver<ClipSection> {
    public SectionListObserver(DiscoverFragment.SectionAdapter adapter) {
        super(adapter);
    }
}
