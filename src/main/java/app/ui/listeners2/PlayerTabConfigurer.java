/*
 * Labels the player's tabs: position 0 gets the following label and every other position gets the
 * for-you label. The text is resolved through the resources of the TabLayout that the tab belongs
 * to.
 */
package app.ui.listeners2;

import android.widget.HorizontalScrollView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.usg.gmate.R;

public final class PlayerTabConfigurer implements TabLayoutMediator.TabConfigurationStrategy {
    public static final PlayerTabConfigurer INSTANCE = new PlayerTabConfigurer();

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        int strId = position == 0 ? R.string.following_label : R.string.for_you_label;
        HorizontalScrollView parent = tab.parent;
        // A tab not yet attached to a TabLayout has no parent to resolve resources from, so it
        // fails at once with an IllegalArgumentException.
        if (parent == null) {
            throw new IllegalArgumentException("Tab not attached to a TabLayout");
        }
        tab.setText(parent.getResources().getText(strId));
    }
}
