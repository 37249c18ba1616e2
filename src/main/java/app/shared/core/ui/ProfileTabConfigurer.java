package app.shared.core.ui;

import com.google.android.material.tabs.TabLayout;
import com.usg.gmate.R;

import ltd.starthub.muly.fragments.ProfileFragment;

public final class ProfileTabConfigurer implements f.n.b.f.b0.c_2.b {
    public final ProfileFragment fragment;

    public ProfileTabConfigurer(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(TabLayout.g_2 tab, int position) {
        tab.b(fragment.getResources().getStringArray(R.array.profile_tabs)[position]);
    }
}
