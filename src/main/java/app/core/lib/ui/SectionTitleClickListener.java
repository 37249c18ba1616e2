/*
 * Inherits SectionAllClickListener unchanged, so a click opens the same single-section clip list.
 */
package app.core.lib.ui;

import ltd.starthub.muly.data.models.ClipSection;
import ltd.starthub.muly.fragments.DiscoverFragment;

public final class SectionTitleClickListener extends SectionAllClickListener {
    public SectionTitleClickListener(DiscoverFragment.SectionAdapter adapter, ClipSection section) {
        super(adapter, section);
    }
}
