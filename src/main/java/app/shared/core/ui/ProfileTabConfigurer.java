/*
 * Names each profile tab from the profile_tabs string array by position; the array needs at least
 * as many entries as there are pages, or the lookup throws.
 */
package app.shared.core.ui;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.usg.gmate.R;

import ltd.starthub.muly.fragments.ProfileFragment;

public final class ProfileTabConfigurer implements TabLayoutMediator.TabConfigurationStrategy {
    public final ProfileFragment fragment;

    public ProfileTabConfigurer(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(fragment.getResources().getStringArray(R.array.profile_tabs)[position]);
    }
}
