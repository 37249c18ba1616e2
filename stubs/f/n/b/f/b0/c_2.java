// Stand-in for com.google.android.material.tabs.TabLayoutMediator under its short name: a = attach; c_2.b = TabConfigurationStrategy with a = onConfigureTab.
package f.n.b.f.b0;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import androidx.viewpager2.widget.ViewPager2;

public class c_2 extends TabLayoutMediator {
    public interface b extends TabConfigurationStrategy {
        void a(TabLayout.g_2 tab, int position);

        @Override
        default void onConfigureTab(TabLayout.g_2 tab, int position) {
            a(tab, position);
        }
    }

    public c_2(TabLayout tabLayout, ViewPager2 viewPager, TabConfigurationStrategy strategy) {
        super(tabLayout, viewPager, strategy);
    }

    public void a() {
        attach();
    }
}
