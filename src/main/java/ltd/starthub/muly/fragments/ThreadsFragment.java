/*
 * Shows a paged list of conversation threads, each row with the user's photo, @handle, verified
 * badge, latest message and its relative time. The view model builds the paged list from a data
 * source factory and derives a load state by switching to the state of the factory's current
 * source. The fragment observes both to drive the swipe spinner, the empty view and the loading
 * view. Every refresh works by invalidating the current data source: on swipe, on resume when the
 * activity's shouldRefresh flag is set, and on each NewMessageEvent received between onResume and
 * onPause. Tapping a row navigates to the messages screen with the user id and the row's position.
 */
package ltd.starthub.muly.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.usg.gmate.R;

import ltd.starthub.muly.activities.MainActivity;
import ltd.starthub.muly.data.models.Thread;

import app.core.common.data.ThreadDataSource;
import app.core.common.events.NewMessageEvent;
import app.core.common.paging.DiffUtilCallback;
import app.common.LoadState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThreadsFragment extends Fragment {
    /**
     * Position sent to the messages screen when the tapped item is no longer found in the current
     * list, where indexOf returns -1.
     */
    public static final int DEFAULT_POSITION = 0;
    public ThreadsViewModel viewModel;
    public MainActivity.MainViewModel activityViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment, so the paged list and its data source outlive configuration
        // changes but not the fragment itself.
        viewModel = new ViewModelProvider(this).get(ThreadsViewModel.class);
        // Scoped to the activity, so a shouldRefresh flag set by another screen of that activity
        // is seen here on the next onResume.
        activityViewModel = new ViewModelProvider(requireActivity()).get(MainActivity.MainViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_threads, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Header
        final View headerBackView = view.findViewById(R.id.header_back);
        // INVISIBLE rather than GONE keeps the view's space in the header layout.
        headerBackView.setVisibility(View.INVISIBLE);
        final TextView headerTitleView = view.findViewById(R.id.header_title);
        headerTitleView.setText(R.string.conversations_label);
        final View headerEditView = view.findViewById(R.id.header_more);
        headerEditView.setVisibility(View.INVISIBLE);

        // Adapter
        final ThreadsAdapter adapter = new ThreadsAdapter();

        // Recycler view
        final RecyclerView recyclerView = view.findViewById(R.id.threads);
        // The paging adapter is wrapped before it is set on the RecyclerView; lists are still
        // submitted to the inner adapter.
        final k.b.a.a.c_2 wrapperAdapter = new k.b.a.a.c_2(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        f.x.b.e_2.W(recyclerView, 0);

        // Swipe refresh
        final SwipeRefreshLayout swipe = view.findViewById(R.id.swipe);
        // Invalidating makes the live paged list build a new data source from the factory and load
        // again from the first page.
        swipe.setOnRefreshListener(() -> {
            final DataSource dataSource = viewModel.repository.source.getValue();
            // Null until the factory has created its first data source.
            if (dataSource != null) {
                dataSource.invalidate();
            }
        });

        // Empty view
        final View emptyView = view.findViewById(R.id.empty);

        // Loading view
        final View loadingView = view.findViewById(R.id.loading);

        // Observers
        viewModel.threads.observe(getViewLifecycleOwner(), adapter::submitList);
        // Shared by both observers below, so the indicators are recomputed when either the load
        // state or the list changes.
        final Observer<LoadState> indicators = loadState -> {
            // Update paging UI
            final PagedList<Thread> threads = viewModel.threads.getValue();
            // Example: on the first load, with no list yet and loading true, only the loading view
            // shows. On a swipe refresh with rows already shown, only the swipe spinner shows.
            // When a finished load has no rows, only the empty view shows.
            final boolean noItems = threads == null || threads.isEmpty();
            final boolean empty = noItems && !loadState.isLoading();
            swipe.setRefreshing(loadState.isLoading() && !noItems);
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
            loadingView.setVisibility(noItems && loadState.isLoading() ? View.VISIBLE : View.GONE);
        };
        viewModel.pagingState.observe(getViewLifecycleOwner(), indicators);
        // A load's state arrives before its list, so the indicators follow the list too.
        viewModel.threads.observe(getViewLifecycleOwner(), threads -> indicators.onChanged(viewModel.pagingState.getValue()));
    }

    /**
     * Registered only while resumed, so the message service, which posts only when a subscriber
     * exists, shows a system notification instead while this screen is paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);

        // Refresh data if flag is set
        if (activityViewModel.shouldRefresh) {
            // Cleared before invalidating, so each setting of the flag triggers exactly one
            // reload.
            activityViewModel.shouldRefresh = false;
            final DataSource dataSource = viewModel.repository.source.getValue();
            if (dataSource != null) {
                dataSource.invalidate();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode delivers the event on the UI thread, whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings({"unused", "RedundantSuppression"})
    public void onMessageEvent(NewMessageEvent newMessageEvent) {
        // Get current data source and invalidate
        final DataSource dataSource = viewModel.repository.source.getValue();
        // The event's thread id is not read; any new message reloads the whole list.
        if (dataSource != null) {
            dataSource.invalidate();
        }
    }

    /**
     * Looks up the row's child views once, so repeated binds reuse them.
     */
    public static class ThreadViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView photoView;
        public TextView usernameView;
        public View verifiedView;
        public TextView messageView;
        public TextView whenView;

        public ThreadViewHolder(@NonNull View itemView) {
            super(itemView);

            photoView = itemView.findViewById(R.id.photo);
            usernameView = itemView.findViewById(R.id.username);
            verifiedView = itemView.findViewById(R.id.verified);
            messageView = itemView.findViewById(R.id.message);
            whenView = itemView.findViewById(R.id.when);
        }
    }

    /**
     * Non-static because it calls requireContext and requireActivity on the enclosing fragment.
     * The adapter is raw, hence the casts in onBindViewHolder.
     */
    public class ThreadsAdapter extends PagedListAdapter {
        /**
         * Diffing keys items by thread id, so a reloaded list can update matching rows instead of
         * replacing every row.
         */
        public ThreadsAdapter() {
            // Configure item diff callback.
            super(new DiffUtilCallback<Thread>(thread -> thread.id));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The parent supplies layout params, but the view is not attached; RecyclerView
            // attaches it.
            View view = LayoutInflater.from(requireContext()).inflate(R.layout.item_thread, parent, false);
            return new ThreadViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only creates ThreadViewHolder.
            final ThreadViewHolder viewHolder = (ThreadViewHolder) holder;
            final Thread item = (Thread) getItem(position);

            // Photo
            if (TextUtils.isEmpty(item.user.photo)) {
                // User doesn't has photo uploaded
                viewHolder.photoView.setActualImageResource(R.drawable.generic_photo);
            } else {
                // User has photo, display it from url
                viewHolder.photoView.setImageURI(item.user.photo);
            }

            // Username
            viewHolder.usernameView.setText(new StringBuilder().append('@').append(item.user.username).toString());

            // Verified
            viewHolder.verifiedView.setVisibility(item.user.verified ? View.VISIBLE : View.GONE);

            // Latest message
            if (item.latest == null) {
                // Visibility is set in both branches because a recycled holder keeps whatever its
                // previous item left.
                viewHolder.messageView.setVisibility(View.GONE);
                viewHolder.whenView.setVisibility(View.GONE);
            } else {
                // Message
                viewHolder.messageView.setText(item.latest.body);
                viewHolder.messageView.setVisibility(View.VISIBLE);

                // When
                viewHolder.whenView.setText(DateUtils.getRelativeTimeSpanString(requireContext(), item.latest.createdAt.getTime(), true));
                viewHolder.whenView.setVisibility(View.VISIBLE);
            }

            // On item click
            viewHolder.itemView.setOnClickListener(view -> {
                // Get current position for back navigation
                final int currentPosition = getCurrentList().indexOf(item);

                // Pass user to messages fragments to prevent additional API call
                final NavController navController = ((MainActivity) requireActivity()).getNavController();
                // The position is looked up at click time rather than bind time, so it reflects
                // the list as it is when tapped.
                final NavDirections directions = ThreadsFragmentDirections.actionMessages(item.user.id, currentPosition == -1 ? DEFAULT_POSITION : currentPosition);
                // Navigation is skipped when the activity has no controller.
                if (null != navController) {
                    navController.navigate(directions);
                }
            });
        }
    }

    public static class ThreadsViewModel extends ViewModel {
        public final ThreadDataSource.Factory repository;
        public final LiveData<PagedList<Thread>> threads;
        public final LiveData<LoadState> pagingState;

        public ThreadsViewModel() {
            // Create paging configuration.
            final int pageSize = 15;
            final int initialLoad = pageSize;
            // Page size 15, prefetch distance 15, placeholders on, a first load of 45 (15 × 3),
            // and a maximum size of Integer.MAX_VALUE, so loaded pages are never dropped.
            final PagedList.Config pagingConfig = new PagedList.Config(pageSize, pageSize, true, initialLoad * 3, Integer.MAX_VALUE);

            // Create data source factory and observers to bind paged data.
            repository = new ThreadDataSource.Factory();
            // switchMap follows the state of whichever data source the factory last published, so
            // after an invalidation the indicators track the new source rather than the old one.
            pagingState = Transformations.switchMap(repository.source, dataSource -> dataSource.state);
            // The list loads lazily: the first data source is created only once the list is
            // observed in onViewCreated.
            threads = new LivePagedListBuilder<>(repository, pagingConfig).build();
        }
    }
}
