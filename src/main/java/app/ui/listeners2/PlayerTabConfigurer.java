package app.ui.listeners2;

import android.widget.HorizontalScrollView;

import com.google.android.material.tabs.TabLayout;
import com.usg.gmate.R;

import ltd.starthub.muly.fragments.PlayerTabsFragment;

public final class PlayerTabConfigurer implements f.n.b.f.b0.c_2.b {
    public static final PlayerTabConfigurer INSTANCE = new PlayerTabConfigurer();

    @Override // f.n.b.f.b0.c_2.b
    public final void a(TabLayout.g_2 tab, int position) {
        int defaultTab = PlayerTabsFragment.defaultTab;
        // Position 0 gets the following label; every other position gets the for-you label.
        int strId = position == 0 ? R.string.following_label : R.string.for_you_label;
        HorizontalScrollView parent = tab.f;
        // The label is resolved from the parent's resources, so a tab without a parent cannot be
        // labelled.
        if (parent == null) {
            throw new IllegalArgumentException("Tab not attached to a TabLayout");
        }
        tab.b(parent.getResources().getText(strId));
    }
}
