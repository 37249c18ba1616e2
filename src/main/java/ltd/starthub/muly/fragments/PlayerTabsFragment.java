package ltd.starthub.muly.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.usg.gmate.R;

import ltd.starthub.muly.activities.MainActivity;

import app.ui.listeners2.PlayerTabConfigurer;
import app.ui.listeners2.SignInPromptFragment;

/**
 * Puts two player tabs over a ViewPager2 linked to a TabLayout. The adapter builds the first tab
 * from the shared MainViewModel's loggedIn flag. The second tab is always a PlayerSliderFragment
 * with no params.
 */
public class PlayerTabsFragment extends Fragment {
	public static final int defaultTab = 0;
	public MainActivity.MainViewModel mainViewModel;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Scoped to the activity, so this fragment shares the same MainViewModel as its siblings.
		mainViewModel = new ViewModelProvider(requireActivity()).get(MainActivity.MainViewModel.class);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_player_tabs, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		ViewPager2 pager = view.findViewById(R.id.pager);
		pager.setAdapter(new PlayerTabsPagerAdapter(this));
		// Opens on the second tab without animation, and swiping is turned off, so only the tabs
		// wired by TabLayoutMediator change pages.
		pager.setCurrentItem(1, false);
		pager.setUserInputEnabled(false);

		TabLayout tabLayout = view.findViewById(R.id.tabs);
		new TabLayoutMediator(tabLayout, pager, PlayerTabConfigurer.INSTANCE).attach();
	}

	public class PlayerTabsPagerAdapter extends FragmentStateAdapter {

		public PlayerTabsPagerAdapter(@NonNull Fragment fragment) {
			super(fragment);
		}

		@NonNull
		@Override
		public Fragment createFragment(int position) {
			Fragment fragment;
			Bundle params = null;

			switch (position) {
				case 0:
					// loggedIn is read when the page fragment is created. A signed-out user gets a
					// SignInPromptFragment, returned early with no arguments.
					if (mainViewModel.loggedIn) {
						params = new Bundle();
						// The "following" flag reaches PlayerSliderFragment inside its "params"
						// bundle.
						params.putBoolean("following", true);
						fragment = new PlayerSliderFragment();
					} else {
						return new SignInPromptFragment();
					}
					break;
				default:
					fragment = new PlayerSliderFragment();
			}

			Bundle arguments = new Bundle();
			// For the default tab, params stays null; PlayerSliderFragment then falls back to an
			// empty bundle.
			arguments.putBundle("params", params);
			fragment.setArguments(arguments);
			return fragment;
		}

		@Override
		public int getItemCount() {
			return 2;
		}
	}
}
