/*
 * On click, opens a clip listing titled with the section's name and filtered to this one section.
 */
package app.core.lib.ui;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ltd.starthub.muly.activities.MainActivity;
import ltd.starthub.muly.data.models.ClipSection;
import ltd.starthub.muly.fragments.DiscoverFragment;

public class SectionAllClickListener implements View.OnClickListener {
    public final DiscoverFragment.SectionAdapter adapter;
    public final ClipSection section;

    public SectionAllClickListener(DiscoverFragment.SectionAdapter adapter, ClipSection section) {
        this.adapter = adapter;
        this.section = section;
    }

    @Override
    public void onClick(View view) {
        Bundle params = new Bundle();
        // Stored under "sections", the key ClipDataSource reads as its section filter; it is
        // wrapped in an ArrayList because putIntegerArrayList only accepts that type.
        params.putIntegerArrayList("sections", new ArrayList<>(List.of(section.id)));
        ((MainActivity) view.getContext()).navigateToAction(section.name, params);
    }
}
