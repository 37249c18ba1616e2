/*
 * Pages through a paged list of clips in a ViewPager2, one child fragment per item: ad items get a
 * ContentFragment, all others a PlayerFragment. onCreate builds the query bundle and a ViewModel
 * whose LivePagedListBuilder fetches pages on the IO executor. onViewCreated connects the
 * adapter's differ to the pager, toggles which page is active as selection changes and prefetches
 * the next clip's media. EventBus events, delivered only between onStart and onStop, move to the
 * next page when playback ends or invalidate the data source so the list reloads.
 */
package ltd.starthub.muly.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.jakewharton.rxbinding4.viewpager2.RxViewPager2;
import com.usg.gmate.R;

import io.reactivex.rxjava3.disposables.Disposable;

import ltd.starthub.muly.MainApplication;
import ltd.starthub.muly.data.models.Advertisement;
import ltd.starthub.muly.data.models.Clip;

import f.h.a.f_2;
import f.r.a.g_2;

import shared.ads.util.AdManager;

import app.media.util.DownloadExecutors;
import app.media.util.TimedPrefetchTask;
import app.ui.listeners2.ContentFragment;
import app.ui.listeners2.PlayerFragment;
import app.ui.listeners2.ClipsObserver;
import app.ui.listeners2.ClipComparator;
import app.ui.listeners2.LoadStateMapper;
import app.ui.listeners2.PageScrollConsumer;
import app.ui.listeners2.PageScrollKeySelector;
import app.ui.listeners2.PullToRefreshListener;
import app.ui.listeners2.SwipeLoadStateObserver;

import app.ads.InterstitialAdController;
import app.common.ActivatablePage;
import app.common.ClipItemCallback;
import app.common.LoadState;
import app.data.ClipDataSource;
import app.events.ResetEvent;
import app.events.SignalEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class PlayerSliderFragment extends Fragment {
	public static final int defaultIndex = 0;
	/**
	 * Kept for posting work to the UI thread.
	 */
	public final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
	public PlayerSliderViewModel viewModel;
	public ViewPager2 pager;
	public Disposable pageScrollSubscription;
	public InterstitialAdController interstitialAd;
	public Advertisement nativeAd;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Bundle viewModelParams = requireArguments().getBundle("params");
		// The default of -1 together with the check below means 0 or negative ids are never
		// forwarded; only a positive id is added as "first".
		final int firstClipId = requireArguments().getInt("first", -1);
		// A null "params" bundle, as PlayerTabsFragment passes for its second tab, becomes an
		// empty bundle here.
		Bundle params = viewModelParams == null ? new Bundle() : viewModelParams;
		if (firstClipId > 0) {
			params.putInt("first", firstClipId);
		}

		Advertisement interstitialAdvertisement = AdManager.getAd("player", "interstitial");
		if (interstitialAdvertisement != null) {
			interstitialAd = new InterstitialAdController(interstitialAdvertisement);
		}

		nativeAd = AdManager.getAd("player", "native");
		// The page size is the native ad interval, or 15 without a native ad. The ViewModel
		// rejects values below 1, so an interval of 0 throws when the ViewModel is built.
		params.putInt("count", nativeAd != null ? nativeAd.getInterval() : 15);
		// The "seen" value is read under "clip_seen_until" before the current time is passed to
		// g_2 under that key, so the two calls must stay in this order.
		params.putLong("seen", g_2.d("clip_seen_until", 0L));
		g_2.n("clip_seen_until", System.currentTimeMillis());

		// ViewModelProvider reuses an existing instance for this fragment, so the factory and its
		// params only matter the first time.
		viewModel = new ViewModelProvider(this,
				new PlayerSliderViewModel.PlayerSliderViewModelFactory(params, nativeAd != null)).get(PlayerSliderViewModel.class);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_player_slider, container, false);
	}

	@Override
	public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
		final PlayerSliderPagerAdapter adapter = new PlayerSliderPagerAdapter(this);
		pager = view.findViewById(R.id.pager);
		pager.setAdapter(adapter);

		viewModel.clips.observe(getViewLifecycleOwner(), new ClipsObserver(this, adapter));

		final SwipeRefreshLayout swipe = view.findViewById(R.id.swipe);
		swipe.setOnRefreshListener(new PullToRefreshListener(this));

		final View loadingView = view.findViewById(R.id.loading);
		viewModel.networkState.observe(getViewLifecycleOwner(), new SwipeLoadStateObserver(swipe, loadingView));

		// ViewPager2's first child is its internal RecyclerView. Turning off prefetch and the view
		// cache stops pages from being built or kept off screen. Any exception, such as a cast
		// failure, is swallowed and the pager keeps its defaults.
		try {
			final RecyclerView child = (RecyclerView) pager.getChildAt(0);
			child.getLayoutManager().setItemPrefetchEnabled(false);
			child.setItemViewCacheSize(0);
		} catch (Exception e) { /* ignore */ }

		pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
			@Override
			public void onPageScrollStateChanged(int state) {
				// Only the DRAGGING state counts, so settling or idle clears the flag;
				// onPlaybackEndedEvent checks it to avoid jumping while the user drags.
				viewModel.isDragging = state == ViewPager2.SCROLL_STATE_DRAGGING;
			}

			@Override
			public void onPageSelected(int position) {
				final int previousPage = viewModel.currentPage;
				if (previousPage != position) {
					// The previous page is deactivated only when it differs, so re-selecting the
					// same position never sends false then true to one page.
					final ActivatablePage item = (ActivatablePage) adapter.getFragmentAt(previousPage);
					if (item != null) {
						item.setActive(false);
					}
				}

				// Either lookup can return null if the fragment for that position has not been
				// created yet.
				final ActivatablePage item = (ActivatablePage) adapter.getFragmentAt(position);
				if (item != null) {
					item.setActive(true);
				}

				viewModel.currentPage = position;
				if (PlayerSliderFragment.this.getResources().getBoolean(R.bool.prefetching_enabled)) {
					Clip clip = null;
					try {
						// Looks one ahead: selecting position 3 prefetches item 4. On the last
						// item the out-of-range read throws and is ignored, so nothing is
						// prefetched.
						clip = adapter.clipDiffer.getItem(position + 1);
					} catch (Exception e) { /* ignore */ }

					if (clip != null) {
						final f_2 urlResolver = MainApplication.container.get(f_2.class);
						ExecutorService executor = DownloadExecutors.executor;
						// The screenshot and the video are queued as separate tasks on the shared
						// download executor.
						executor.submit(new TimedPrefetchTask(urlResolver, clip.screenshot));
						executor.submit(new TimedPrefetchTask(urlResolver, clip.video));
					}
				}
			}
		});

		// The scroll stream exists only when an interstitial ad is configured and buildPrompt
		// returns a non-null Runnable. Events are debounced by 250 ms, and consecutive events with
		// the same key from PageScrollKeySelector are dropped before PageScrollConsumer sees them.
		if (interstitialAd != null) {
			Runnable r = interstitialAd.buildPrompt(requireContext());
			if (r != null) {
				pageScrollSubscription = RxViewPager2.pageScrollEvents(pager)
						.debounce(250, TimeUnit.MILLISECONDS)
						.distinctUntilChanged(PageScrollKeySelector.INSTANCE)
						.subscribe(new PageScrollConsumer(this, r));
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// The subscription is created in onViewCreated, so it is disposed with the view to stop
		// events from a destroyed pager.
		if (pageScrollSubscription != null && !pageScrollSubscription.isDisposed()) {
			pageScrollSubscription.dispose();
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		// Registration is paired with onStop, so both subscriber methods only run while the
		// fragment is started.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();

		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	@SuppressWarnings("unused")
	public void onPlaybackEndedEvent(SignalEvent event) {
		try {
			if (!viewModel.isDragging) {
				// Moves one page forward unless the user is dragging. Exceptions, for example from
				// a view that is already gone, are ignored.
				pager.setCurrentItem(pager.getCurrentItem() + 1);
			}
		} catch (Exception e) { /* ignore */ }
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	@SuppressWarnings("unused")
	public void onResetPlayerSliderEvent(ResetEvent event) {
		// Invalidating the current data source makes the LivePagedListBuilder ask the factory for
		// a new one and publish a fresh PagedList. If no source exists yet, nothing happens.
		ClipDataSource cds = viewModel.dataSource.dataSourceLiveData.getValue();
		if (cds != null) {
			cds.invalidate();
		}
	}

	/**
	 * Holds the paged clip stream, the load state and the pager position, so they survive
	 * configuration changes.
	 */
	public static class PlayerSliderViewModel extends ViewModel {
		public final LiveData<LoadState> networkState;
		public final LiveData<PagedList<Clip>> clips;
		public final ClipDataSource.Factory dataSource;
		public int currentPage = defaultIndex;
		public int savedPage = defaultIndex;
		public boolean isDragging = false;

		public PlayerSliderViewModel(Bundle params, boolean showAd) {
			final Executor executor = ArchTaskExecutor.getIOThreadExecutor();
			final int pageSize = params.getInt("count");
			// Guards the page size, which comes from the "count" key; a missing key reads as 0 and
			// is rejected too.
			if (pageSize < 1) {
				throw new IllegalArgumentException("Page size must be a positive number");
			}

			PagedList.Config.Builder config = new PagedList.Config.Builder().setPageSize(pageSize);

			dataSource = new ClipDataSource.Factory(params, showAd);
			// switchMap follows whichever data source is current, so the load state keeps coming
			// from the replacement after an invalidate.
			networkState = Transformations.switchMap(dataSource.dataSourceLiveData, LoadStateMapper.INSTANCE);
			clips = new LivePagedListBuilder<>(dataSource, config.build()).setFetchExecutor(executor).build();
		}

		public static class PlayerSliderViewModelFactory implements ViewModelProvider.Factory {
			public final Bundle params;
			public final boolean hasNativeAd;

			public PlayerSliderViewModelFactory(Bundle params, boolean hasNativeAd) {
				this.params = params;
				this.hasNativeAd = hasNativeAd;
			}

			@SuppressWarnings("unchecked")
			@NonNull
			@Override
			public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
				// Ignores modelClass and always builds a PlayerSliderViewModel, so this factory
				// only suits that class.
				return (T) new PlayerSliderViewModel(this.params, this.hasNativeAd);
			}
		}
	}

	public class PlayerSliderPagerAdapter extends FragmentStateAdapter {
		/**
		 * AdapterListUpdateCallback forwards the differ's computed changes to this adapter's
		 * notify methods. ClipItemCallback with ClipComparator decides which items count as the
		 * same.
		 */
		public final AsyncPagedListDiffer<Clip> clipDiffer = new AsyncPagedListDiffer<>(new AdapterListUpdateCallback(this),
				new AsyncDifferConfig.Builder<>(new ClipItemCallback<>(ClipComparator.INSTANCE)).build());

		public PlayerSliderPagerAdapter(@NonNull Fragment fragment) {
			super(fragment);
		}

		@Nullable
		public Fragment getFragmentAt(int position) {
			// FragmentStateAdapter tags each child as "f" plus its item id. getItemId is not
			// overridden here, so the id equals the position.
			return getChildFragmentManager().findFragmentByTag("f" + (long) position);
		}

		@Override
		public int getItemCount() {
			return clipDiffer.getItemCount();
		}

		@NonNull
		@Override
		public Fragment createFragment(int position) {
			Fragment fragment;

			final Clip clip = clipDiffer.getItem(position);
			// Ad items are shown with the fragment's native ad, not with the clip itself.
			if (clip.ad) {
				Bundle arguments = new Bundle();
				arguments.putParcelable("advertisement", nativeAd);
				fragment = new ContentFragment();
				fragment.setArguments(arguments);
			} else {
				fragment = new PlayerFragment();
				Bundle arguments = new Bundle();
				arguments.putParcelable("clip", clip);
				fragment.setArguments(arguments);
			}

			return fragment;
		}
	}
}
