/*
 * Shows a paged three-column grid of clips loaded with the parameters passed in the arguments,
 * with an optional header, pull-to-refresh, empty and loading views and an optional ad banner.
 * onCreate must run first: it reads params, title and the ads flag, looks up banner data, and
 * obtains ClipGridViewModel through a factory keyed by params. onViewCreated then builds the views
 * and observes the model's clips and state, feeding clips to ClipGridAdapter and state to the
 * refresh, empty and loading views.
 */
package ltd.starthub.muly.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.usg.gmate.R;

import app.ui.main.ads.AdBanner;
import app.data.ClipDataSource;
import app.main.core.listeners2.ClipClickListener;
import app.main.core.listeners2.ClipGridBackClickListener;
import app.main.core.listeners2.ClipGridClipsObserver;
import app.main.core.listeners2.ClipGridLoadStateObserver;
import app.main.core.listeners2.ClipGridRefreshListener;
import app.main.core.listeners2.ClipItemCallback;
import app.main.core.listeners2.LoadStateExtractor;
import app.main.core.paging.DiffItemCallback;
import app.common.LoadState;
import app.media.util.FormatUtils;

import d.r.y;
import d.r.z;

import f.x.b.e_2;

import ltd.starthub.muly.data.models.Advertisement;
import ltd.starthub.muly.data.models.Clip;

public class ClipGridFragment extends Fragment {

    public static final int NO_ID = 0;

    public Bundle params;
    public String title;
    public ClipGridViewModel viewModel;
    // ad support
    public boolean showAds;
    public AdBanner adBanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // retrieve params
        Bundle args = getArguments();
        if (args != null) {
            params = args.getBundle("params");
            title = args.getString("title");
            // check ad support
            showAds = requireArguments().getBoolean("ads", false);
            if (showAds) {
                Advertisement data = e_2.x("grid", "banner");
                if (data != null) {
                    // When the lookup returns null, adBanner stays null and onViewCreated skips
                    // the banner even though showAds is true.
                    adBanner = new AdBanner(data);
                }
            }
        }
        if (params == null) {
            // params is null with no arguments or no params bundle; Bundle.EMPTY keeps the factory
            // and ClipDataSource from ever receiving null.
            params = Bundle.EMPTY;
        }
        // create view model
        z.b factory = new ClipGridViewModel.ClipGridViewModelFactory(params);
        viewModel = new z(getViewModelStore(), factory).a(ClipGridViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_clip_grid, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // exclude names the one view to hide: a null or empty title hides the whole R.id.header
        // and leaves back and title unwired, while a set title wires them and hides only
        // R.id.header_more.
        int exclude;
        // header
        if (TextUtils.isEmpty(title)) {
            exclude = R.id.header;
        } else {
            View header_back = view.findViewById(R.id.header_back);
            header_back.setOnClickListener(new ClipGridBackClickListener(this));
            TextView header_title = view.findViewById(R.id.header_title);
            header_title.setText(title);
            exclude = R.id.header_more;
        }
        View header_more = view.findViewById(exclude);
        header_more.setVisibility(View.GONE);
        // list
        RecyclerView recyclerView = view.findViewById(R.id.clips);
        ClipGridAdapter adapter = new ClipGridAdapter();
        recyclerView.setAdapter(new k.b.a.a.b(adapter));
        // Three clips per row, so each page of 15 fills five rows.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        // A new adapter is made on each onViewCreated while clips comes from the view model, so
        // the paged data outlives the view.
        viewModel.clips.f(getViewLifecycleOwner(), new ClipGridClipsObserver(adapter));
        // swipe refresh
        SwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.swipe);
        swipeRefreshLayout.setOnRefreshListener(new ClipGridRefreshListener(this));
        // empty and loading
        View emptyView = view.findViewById(R.id.empty);
        View loadingView = view.findViewById(R.id.loading);
        viewModel.state.f(getViewLifecycleOwner(), new ClipGridLoadStateObserver(this, swipeRefreshLayout, emptyView, loadingView));
        // setup ad banner
        if (showAds && adBanner != null) {
            View banner = adBanner.createView(requireContext());
            if (banner != null) {
                LinearLayout bannerView = view.findViewById(R.id.banner);
                bannerView.removeAllViews();
                bannerView.addView(banner);
            }
        }
    }

    public static class ClipGridViewModel extends y {

        public final ClipDataSource dataSource;
        public final LiveData<LoadState> state;
        public final LiveData<PagedList<Clip>> clips;

        /**
         * Config: pages of 15, prefetch distance 15, placeholders on, a first load of 45 items
         * (three pages, fifteen grid rows), and Integer.MAX_VALUE as max size, so loaded pages are
         * in effect never dropped.
         */
        public ClipGridViewModel(Bundle params) {
            super();
            // create data source
            // Same arguments as in CommentsViewModel; keep them in step if both lists should load
            // alike.
            PagedList.Config config = new PagedList.Config(15, 15, true, 15 * 3, Integer.MAX_VALUE);
            dataSource = new ClipDataSource(params);
            // Whenever liveSource emits a new value, state switches to the LiveData that
            // LoadStateExtractor returns for it, so state follows the latest source rather than
            // the first.
            state = Transformations.switchMap(dataSource.liveSource, LoadStateExtractor.INSTANCE);
            // LivePagedListBuilder accepts a DataSource.Factory, so ClipDataSource serves as the
            // factory the pages come from.
            clips = new LivePagedListBuilder<>(dataSource, config).build();
        }

        public static class ClipGridViewModelFactory implements z.b {

            public final Bundle params;

            public ClipGridViewModelFactory(Bundle params) {
                super();
                this.params = params;
            }

            @SuppressWarnings("unchecked")
            @Override
            public <T extends y> T a(Class<T> modelClass) {
                // Returns a ClipGridViewModel whatever class is asked for, so the cast holds only
                // for ClipGridViewModel.class, as requested in onCreate.
                return (T) new ClipGridViewModel(params);
            }
        }
    }

    public static class ClipViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView preview;
        public TextView likes;

        public ClipViewHolder(View itemView) {
            super(itemView);
            // store refs
            preview = itemView.findViewById(R.id.preview);
            likes = itemView.findViewById(R.id.likes);
        }
    }

    /**
     * Inner rather than static so rows can be inflated with the fragment's requireContext().
     */
    public class ClipGridAdapter extends PagedListAdapter<Clip, RecyclerView.ViewHolder> {

        public ClipGridAdapter() {
            // PagedListAdapter uses this callback to decide which items are the same and unchanged
            // when a new paged list arrives, so only changed rows rebind.
            super(new DiffItemCallback<>(ClipItemCallback.INSTANCE));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(requireContext());
            View view = inflater.inflate(R.layout.item_clip, parent, false);
            return new ClipViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder0, int position) {
            ClipViewHolder holder = (ClipViewHolder) holder0;
            // Each bind shows the formatted likes count and the screenshot URI and sets a fresh
            // ClipClickListener holding this row's clip, so a recycled row never opens the clip it
            // showed before.
            Clip clip = getItem(position);
            // format likes count
            holder.likes.setText(FormatUtils.formatCount(clip.likesCount));
            // set preview
            holder.preview.setImageURI(clip.screenshot);
            // clip click listener
            holder.itemView.setOnClickListener(new ClipClickListener(this, clip));
        }
    }
}
