/*
 * Shows either the signed-in user's profile or another user's, depending on the "user" argument: a
 * positive id means another user, and anything else means the user's own profile. onViewCreated
 * toggles header and action views on that choice and wires click listeners and observers to the
 * ProfileViewModel. onResume requests the profile when none is held or
 * mainViewModel.refreshProfile is set, and otherwise attaches the pager adapter once.
 * ProfilePagerAdapter gives the user's own profile four tabs and any other profile one. Hashtag,
 * link and mention clicks are forwarded to MainActivity, and toggleFollow posts a FollowEvent on
 * the activity's event bus.
 */
package ltd.starthub.muly.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.usg.gmate.R;

import d.r.q_2;
import d.r.y;
import d.r.z;

import java.util.ArrayList;

import ltd.starthub.muly.MainApplication;
import ltd.starthub.muly.activities.MainActivity;
import ltd.starthub.muly.data.models.User;

import app.shared.core.FollowEvent;
import app.common.LoadState;
import app.ui.main.network.api.ApiService;
import app.ui.listeners2.DraftsFragment;
import app.ui.listeners2.ProfileBackClickListener;
import app.shared.core.ui.ProfileChatClickListener;
import app.shared.core.ui.ProfileFollowClickListener;
import app.shared.core.ui.ProfileFollowedClickListener;
import app.shared.core.ui.ProfileLoadCallback;
import app.shared.core.ui.ProfileLoadStateObserver;
import app.shared.core.ui.ProfileMoreClickListener;
import app.ui.listeners2.ProfileShareClickListener;
import app.shared.core.ui.ProfileTabConfigurer;
import app.shared.core.ui.ProfileUserObserver;
import app.shared.core.util.SocialTextHelper;

/**
 * Fragment that represents a user profile
 */
public class ProfileFragment extends Fragment implements SocialTextHelper.Listener {
	
	/**
	 * Null means the user's own profile, a positive value another user's id; it is set in
	 * onCreate.
	 */
	public Integer userId;
	
	public ProfileViewModel profileViewModel;
	
	public MainActivity.MainViewModel mainViewModel;
	
	
	/**
	 * Profile Pager Adapter for user profile
	 */
	public static class ProfilePagerAdapter extends FragmentStateAdapter {
		
		/**
		 * Captured when the adapter is built; its me flag fixes the tab count for the adapter's
		 * lifetime.
		 */
		public final User user;
		
		@Override
		public int getItemCount() {
			
			// E.g. the user's own profile has tabs 0–3 (clips, liked, saved, drafts), while
			// another user's profile has only tab 0.
			if (user.me) {
				// Own profile shows all tabs
				return 4;
			}
			
			// Other users only show their clips
			return 1;
		}
		
		public ProfilePagerAdapter(User user, Fragment fragment) {
			
			super(fragment);
			this.user = user;
		}
		
		@NonNull
		@Override
		public Fragment createFragment(int position) {
			
			final Bundle params = new Bundle();
			
			switch (position) {
				// Position 0 falls through to here. The user's own clips are requested with "mine"
				// and another user's with their id under "user".
				default: {
					// Clips of the user
					if (!user.me) {
						params.putInt("user", user.id);
					} else {
						params.putBoolean("mine", true);
					}
					break;
				}
				case 1: {
					// Fetch liked clips
					params.putBoolean("liked", true);
					break;
				}
				case 2: {
					// Fetch saved clips
					params.putBoolean("saved", true);
					break;
				}
				// Drafts uses its own fragment with no arguments, skipping the clip-grid setup
				// below.
				case 3: {
					return new DraftsFragment();
				}
			}
			
			
			// Return grid of clips for the chosen filter
			final Fragment fragment = new ClipGridFragment();
			final Bundle args = new Bundle();
			
			// The filter chosen above goes to ClipGridFragment nested under "params", next to a
			// null title.
			args.putBundle("params", params);
			args.putString("title", null);
			args.putBoolean("", false);
			
			fragment.setArguments(args);
			return fragment;
		}
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		Bundle bundle = requireArguments();
		
		// A missing argument reads as 0; 0 or any negative value, e.g. -5, becomes null and
		// selects the user's own profile.
		userId = bundle.getInt("user", 0);
		
		if (userId <= 0) {
			userId = null;
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		final View view = inflater.inflate(R.layout.fragment_profile, container, false);
		
		// Created in onCreateView here, before onViewCreated and onResume read these fields.
		profileViewModel = new z(this).a(ProfileViewModel.class);
		mainViewModel = new z(requireActivity()).a(MainActivity.MainViewModel.class);
		
		return view;
	}
	
	@SuppressLint ("")
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		
		final View backButton = view.findViewById(R.id.header_back);
		final View moreButton = view.findViewById(R.id.header_more);
		final TextView titleView = view.findViewById(R.id.header_title);
		
		final View actionsView = view.findViewById(R.id.actions);
		final MaterialButton followButton = view.findViewById(R.id.follow);
		final SimpleDraweeView photoView = view.findViewById(R.id.photo);
		
		// Setup back button
		backButton.setOnClickListener(new ProfileBackClickListener(this));
		// The back button only appears for another user's profile, the more button only for the
		// user's own, and the actions row (follow and chat) only for another user.
		backButton.setVisibility(userId == null ? View.GONE : View.VISIBLE);
		
		// Setup title
		titleView.setText(R.string.profile_label);
		
		// Setup more button
		moreButton.setOnClickListener(new ProfileMoreClickListener(this));
		moreButton.setVisibility(userId != null ? View.GONE : View.VISIBLE);
		
		// Setup photo view
		photoView.setOnClickListener(new ProfileShareClickListener(this));
		actionsView.setVisibility(userId != null ? View.VISIBLE : View.GONE);
		followButton.setOnClickListener(new ProfileFollowClickListener(this));
		view.findViewById(R.id.chat).setOnClickListener(new ProfileChatClickListener(this));
		// Followers and followed counts share the same listener type, each with its own instance.
		view.findViewById(R.id.followers_count).setOnClickListener(new ProfileFollowedClickListener(this));
		view.findViewById(R.id.followed_count).setOnClickListener(new ProfileFollowedClickListener(this));
		
		final View loadingView = view.findViewById(R.id.loading);
		
		// Both observers are bound to the view lifecycle owner, not the fragment.
		profileViewModel.loadState.f(getViewLifecycleOwner(), new ProfileLoadStateObserver(this, loadingView));
		profileViewModel.user.f(getViewLifecycleOwner(), new ProfileUserObserver(this, photoView, view, actionsView, followButton));
	}
	
	@Override
	public void onResume() {
		
		super.onResume();
		
		final ViewPager2 pager = getView().findViewById(R.id.pager);
		final LoadState loadState = profileViewModel.loadState.d();
		final User user = profileViewModel.user.d();
		
		// Check if we should just refresh the view model from server or not
		if (mainViewModel.refreshProfile || user == null) {
			// Check if we're not currently loading
			if (loadState != LoadState.LOADING) {
				// Update load state
				profileViewModel.loadState.i(LoadState.LOADING);
				
				final ApiService api = MainApplication.ServiceLocator.get(ApiService.class);
				
				// Own profile when no user was given, else the requested user
				(userId == null ? api.getProfile() : api.getUser(userId))
								.enqueue(new ProfileLoadCallback(this));
				// Returning here skips pager setup on this pass, so no adapter is attached while
				// the request is pending.
				return;
			}
		}
		
		if (user != null) {
			// Attach Pager Adapter
			if (pager.getAdapter() == null) {
				setupPager(user);
			}
		}
	}
	
	/**
	 * Setup Pager layout for user
	 */
	public final void setupPager(User user) {
		
		final TabLayout tabLayout = getView().findViewById(R.id.tabs);
		final ViewPager2 pager = getView().findViewById(R.id.pager);
		
		// The adapter reads user.me now, so its tab count is fixed at this point.
		pager.setAdapter(new ProfilePagerAdapter(user, this));
		
		// The mediator links tabs to pager pages, and ProfileTabConfigurer fills in each tab.
		new TabLayoutMediator(tabLayout, pager, new ProfileTabConfigurer(this)).attach();
	}
	
	@Override
	public void onHashtagClick(String hashtag) {
		
		// Create arg data
		ArrayList<String> hashtags = new ArrayList<>();
		
		// Drops the first character, e.g. "#music" becomes "music"; an empty hashtag would make
		// substring throw.
		hashtags.add(hashtag.substring(1));
		
		Bundle args = new Bundle();
		
		args.putStringArrayList("hashtags", hashtags);
		
		((MainActivity) requireActivity()).navigateToAction(hashtag, args);
	}
	
	@Override
	public void onLinkClick(String url) {
		
		((MainActivity) requireActivity()).openWebPage(url, null, false);
	}
	
	@Override
	public void onMentionClick(String mention) {
		
		((MainActivity) requireActivity()).openUserByUsername(mention.substring(1));
	}
	
	/**
	 * Toggle follow/un follow
	 *
	 * @param follow If we're should follow or un follow
	 */
	public final void toggleFollow(boolean follow) {
		
		// Nothing is posted while no profile is loaded.
		User user = profileViewModel.user.d();
		
		if (user != null) {
			
			MainActivity activity = (MainActivity) requireActivity();
			// Carries the held user's id and the requested state, with a null third argument.
			FollowEvent event = new FollowEvent(user.id, follow, null);
			
			activity.getEventBus().post(event);
		}
	}
	
	
	/**
	 * Profile view model
	 */
	public static class ProfileViewModel extends y {
		
		/**
		 * Starting at IDLE lets the first onResume pass the LOADING check and start a fetch.
		 */
		public final q_2<LoadState> loadState = new q_2<>(LoadState.IDLE);
		
		public final q_2<User> user = new q_2<>();
	}
}
