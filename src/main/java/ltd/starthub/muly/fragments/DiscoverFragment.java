/*
 * Shows a discover screen: a vertical paged list of clip sections, each section holding its own
 * horizontal paged row of clips, plus user suggestions in a FloatingSearchView, a request started
 * from onResume and an optional ad banner. DiscoverViewModel holds the section pages and the
 * LoadState and list holders, and onViewCreated passes each of them to an observer class together
 * with getViewLifecycleOwner(). SectionAdapter builds a new ClipDataSource.Factory and ClipAdapter
 * for every bound section. The factory is keyed by a one-id "sections" list in a Bundle, the same
 * shape openSection sends with navigation. onCreate sets viewModel and adBanner, which onResume
 * and onViewCreated both read.
 */
package ltd.starthub.muly.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.usg.gmate.R;

import d.r.q_2;
import d.r.y;
import d.r.z;

import f.e.a.l.w.c.i_2;
import f.e.a.l.w.c.m_2;

import java.util.ArrayList;
import java.util.List;

import ltd.starthub.muly.MainApplication;
import ltd.starthub.muly.activities.MainActivity;
import ltd.starthub.muly.data.models.Advertisement;
import ltd.starthub.muly.data.models.Challenge;
import ltd.starthub.muly.data.models.Clip;
import ltd.starthub.muly.data.models.ClipSection;
import ltd.starthub.muly.data.models.User;
import ltd.starthub.muly.data.models.Wrappers;

import app.ui.main.ads.AdBanner;
import app.core.lib.common.ItemDiffCallback;
import app.common.LoadState;
import app.data.ClipDataSource;
import app.core.lib.data.ClipSectionDataSource;
import app.ui.main.network.api.ApiService;
import app.core.lib.ui.ChallengeFragment;
import app.core.lib.ui.ChallengesObserver;
import app.core.lib.ui.ChallengesStateObserver;
import app.main.core.listeners2.ClipClickListener;
import app.ui.listeners2.ClipComparator;
import app.core.lib.ui.ClipListObserver;
import app.core.lib.ui.ClipStateMapper;
import app.ui.listeners2.DiscoverChallengesCallback;
import app.core.lib.ui.DiscoverLoadStateObserver;
import app.core.lib.ui.DiscoverQueryListener;
import app.core.lib.ui.DiscoverRefreshListener;
import app.core.lib.ui.DiscoverSuggestionBinder;
import app.core.lib.ui.SearchStateObserver;
import app.core.lib.ui.SectionAllClickListener;
import app.core.lib.ui.SectionComparator;
import app.core.lib.ui.SectionListObserver;
import app.core.lib.ui.SectionLoadStateObserver;
import app.core.lib.ui.SectionStateMapper;
import app.core.lib.ui.SectionTitleClickListener;
import app.core.lib.ui.UserSuggestionsObserver;
import app.media.util.FormatUtils;

import retrofit2.Call;

public class DiscoverFragment extends Fragment {

    /**
     * Set in onCreate only when an Advertisement comes back for "discover" and "banner"; otherwise
     * it stays null and onViewCreated adds no banner.
     */
    public AdBanner adBanner;

    public DiscoverViewModel viewModel;
    public Call<Wrappers.Paginated<User>> usersPage;

    public static final int INITIAL_PAGE = 0;

    /**
     * Holds the screen's state and paged sections. usersState and refreshState start at IDLE, while
     * challenges and users start with no value, so their observers get nothing until a value is
     * set.
     */
    public static class DiscoverViewModel extends y {
        /**
         * Creates the section data sources; its dataSource holder feeds loadStateLiveData, and the
         * same factory is handed to LivePagedListBuilder for sections.
         */
        public final ClipSectionDataSource.Factory repository;
        public final q_2<LoadState> usersState = new q_2<>(LoadState.IDLE);
        public final q_2<LoadState> refreshState = new q_2<>(LoadState.IDLE);
        public final LiveData<LoadState> loadStateLiveData;
        public final q_2<List<Challenge>> challenges = new q_2<>();
        public final q_2<List<User>> users = new q_2<>();
        public final LiveData<PagedList<ClipSection>> sections;

        public DiscoverViewModel() {
            // Pages of 15 sections, with the next page asked for once the visible rows are within
            // 15 of the loaded edge, placeholders on, a first load of 15 * 3 = 45 rows, and no
            // maximum size, so loaded pages are never dropped.
            PagedList.Config config = new PagedList.Config(
                    15,
                    15,
                    true,
                    15 * 3,
                    Integer.MAX_VALUE
            );
            repository = new ClipSectionDataSource.Factory();
            // Each time repository.dataSource takes a new value, loadStateLiveData switches to
            // what SectionStateMapper returns for that source and stops following the previous
            // one.
            loadStateLiveData = Transformations.switchMap(repository.dataSource, SectionStateMapper.INSTANCE);
            // Uses the same factory as loadStateLiveData, so the section pages and their load
            // state come from the same data sources.
            sections = new LivePagedListBuilder<>(repository, config).build();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LoadState s = viewModel.refreshState.d();

        // challenges are fetched once unless a previous request is still running or done
        if (s != LoadState.LOADED && s != LoadState.LOADING) {
            // refreshState is passed LOADING before the request is enqueued; the check above skips
            // the request whenever refreshState reports LOADING or LOADED.
            viewModel.refreshState.i(LoadState.LOADING);
            MainApplication.services
                    .create(ApiService.class)
                    .online()
                    .enqueue(
                            new DiscoverChallengesCallback(
                                    this
                            )
                    );
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle v) {
        super.onCreate(v);
        // A null result for ("discover", "banner") leaves adBanner null, so no banner view is
        // built later.
        Advertisement advertisement = f.x.b.e_2
                .x("discover", "banner");
        if (advertisement != null) {
            adBanner = new AdBanner(advertisement);
        }
        viewModel = new z(this).a(DiscoverViewModel.class);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        return inflater
                .inflate(
                        R.layout.fragment_discover,
                        container,
                        false
                );
    }

    @SuppressLint("SetTextI18n")
    @Override
    @SuppressWarnings("ConstantConditions")
    public void onViewCreated(View v, Bundle s) {
        // Back and more are hidden with INVISIBLE, not GONE, so they keep their space in the
        // header and the title stays in place.
        v.findViewById(R.id.header_back).setVisibility(View.INVISIBLE);
        TextView title = v.findViewById(R.id.header_title);
        title.setText(R.string.discover_label);
        v.findViewById(R.id.header_more).setVisibility(View.INVISIBLE);
        RecyclerView sections = v.findViewById(R.id.sections);
        // A new adapter is made for each created view, and SectionListObserver below is given it
        // so the pages of viewModel.sections reach it.
        SectionAdapter sectionAdapter = new SectionAdapter();
        sections.setAdapter(new k.b.a.a.c_2(sectionAdapter));

        SwipeRefreshLayout swipe = v
                .findViewById(R.id.swipe);
        // DiscoverRefreshListener gets this fragment; the same swipe view is also given to
        // DiscoverLoadStateObserver below together with the loading view.
        swipe.setOnRefreshListener(new DiscoverRefreshListener(this));

        // Each observer is registered against getViewLifecycleOwner() on every onViewCreated, so a recreated view
        // gets its own registrations on the same viewModel.
        viewModel.sections
                .f(
                        getViewLifecycleOwner(),
                        new SectionListObserver(sectionAdapter)
                );

        View loading = v.findViewById(R.id.loading);
        viewModel.loadStateLiveData
                .f(
                        getViewLifecycleOwner(),
                        new DiscoverLoadStateObserver(
                                swipe,
                                loading
                        )
                );

        FloatingSearchView search = v.findViewById(R.id.search);
        // The suggestion binder and query listener get this fragment, the query listener also the
        // search view; the search listener is an anonymous FloatingSearchView.m_2 with no methods
        // overridden.
        search.setOnBindSuggestionCallback(new DiscoverSuggestionBinder(this));
        search.setOnQueryChangeListener(new DiscoverQueryListener(this, search));
        search.setOnSearchListener(new FloatingSearchView.m_2() {});
        // The search view gets two observers: SearchStateObserver for usersState and
        // UserSuggestionsObserver for users.
        viewModel.usersState
                .f(
                        getViewLifecycleOwner(),
                        new SearchStateObserver(search)
                );
        viewModel.users
                .f(
                        getViewLifecycleOwner(),
                        new UserSuggestionsObserver(search)
                );
        viewModel.challenges
                .f(
                        getViewLifecycleOwner(),
                        new ChallengesObserver(this)
                );

        // ChallengesStateObserver is a single shared INSTANCE, passed as is for every created
        // view.
        viewModel.refreshState
                .f(
                        getViewLifecycleOwner(),
                        ChallengesStateObserver.INSTANCE
                );

        // createView may return null, in which case the banner container is left as inflated;
        // otherwise removeAllViews leaves the ad view as its only child.
        if (adBanner != null) {
            View adBannerView = adBanner.createView(requireContext());
            if (adBannerView != null) {
                LinearLayout banner = v
                        .findViewById(R.id.banner);
                banner.removeAllViews();
                banner.addView(adBannerView);
            }
        }
    }

    /**
     * Wraps the single id in a list under "sections", the same key and shape that SectionAdapter
     * passes to ClipDataSource.Factory. The result of requireActivity() must be a MainActivity, or the cast
     * throws ClassCastException.
     */
    public static void openSection(DiscoverFragment fragment, String action, int id) {
        ArrayList<Integer> sections = new ArrayList<>();
        sections.add(id);
        Bundle v = new Bundle();
        v.putIntegerArrayList("sections", sections);
        ((MainActivity) fragment.requireActivity())
                .navigateToAction(action, v);
    }

    /**
     * Inner rather than static because the constructor calls the enclosing fragment's
     * requireContext(); each section's clips scroll horizontally in clipsRecycler.
     */
    public class SectionViewHolder extends RecyclerView.ViewHolder {

        public static final int DEFAULT_FLAG = 0;
        public final TextView titleText;
        public final TextView allButton;
        public final RecyclerView clipsRecycler;
        public final ProgressBar loadingBar;
        /**
         * Hold the streams of the section last bound to this holder so a rebind can remove their
         * observers first; both are null before the first bind and are always assigned together.
         */
        public LiveData<PagedList<Clip>> clipsLiveData;
        public LiveData<LoadState> loadStateLiveData;

        public SectionViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title);
            allButton = itemView.findViewById(R.id.all);
            clipsRecycler = itemView.findViewById(R.id.clips);
            loadingBar = itemView.findViewById(R.id.loading);

            LinearLayoutManager layoutManager = new LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
            );
            clipsRecycler.setLayoutManager(layoutManager);
            f.x.b.e_2.W(clipsRecycler, 1);
        }
    }

    /**
     * Static because it needs nothing from the fragment; it keeps the preview image and likes text
     * of one item_clip_discover row.
     */
    public static class ClipViewHolder extends RecyclerView.ViewHolder {
        public final ImageView preview;
        public final TextView likesText;

        public ClipViewHolder(View itemView) {
            super(itemView);
            preview = itemView.findViewById(R.id.preview);
            likesText = itemView.findViewById(R.id.likes);
        }
    }

    /**
     * Supplies one ChallengeFragment per entry of challenges, in list order.
     */
    public static class ChallengesPagerAdapter extends FragmentStateAdapter {

        public final List<Challenge> challenges;

        public ChallengesPagerAdapter(
                Fragment fragment,
                List<Challenge> challenges
        ) {
            super(fragment);
            this.challenges = challenges;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Makes a new fragment on each call, with the Challenge stored as a Parcelable under
            // "challenge"; position must lie in 0 to challenges.size() - 1, or get throws
            // IndexOutOfBoundsException.
            Challenge challenge = challenges.get(position);
            Bundle bundle = new Bundle();
            bundle.putParcelable("challenge", challenge);
            Fragment fragment = new ChallengeFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getItemCount() {
            // Reads the size of the list passed to the constructor on each call, since the field
            // holds that same list object.
            return challenges.size();
        }
    }

    /**
     * Inner so that binding can use requireContext() and getViewLifecycleOwner(); rows are
     * compared with SectionComparator through ItemDiffCallback.
     */
    public class SectionAdapter extends PagedListAdapter<ClipSection, RecyclerView.ViewHolder> {

        public SectionAdapter() {
            super(new ItemDiffCallback<>(
                    SectionComparator.INSTANCE
            ));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(requireContext())
                    .inflate(
                            R.layout.item_discover_section,
                            parent,
                            false
                    );
            return new SectionViewHolder(
                    itemView
            );
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SectionViewHolder sectionHolder = (SectionViewHolder) holder;

            ClipSection section = getItem(position);

            // Both click listeners get this adapter and the bound section, and they are set again
            // on every bind, replacing the ones a reused holder had for its previous section.
            sectionHolder
                    .allButton
                    .setOnClickListener(
                            new SectionAllClickListener(
                                    this,
                                    section
                            )
                    );
            sectionHolder
                    .titleText
                    .setOnClickListener(
                            new SectionTitleClickListener(
                                    this,
                                    section
                            )
                    );
            sectionHolder
                    .titleText
                    .setText(section.name);

            int sectionId = section.id;
            // A fresh ClipAdapter and data source factory are made on every bind, so a section
            // scrolled back into view starts its clips again from the first load.
            ClipAdapter clipAdapter = new ClipAdapter();
            sectionHolder
                    .clipsRecycler
                    .setAdapter(
                            new k.b.a.a.b(
                                    clipAdapter
                            )
                    );
            // Same paging numbers as the section list: 15 clips a page and 15 * 3 = 45 in the
            // first load.
            PagedList.Config config = new PagedList.Config(
                    15,
                    15,
                    true,
                    15 * 3,
                    Integer.MAX_VALUE
            );
            // The section id goes in as a one-element list under "sections", so for id 7 the
            // bundle holds [7]; openSection builds the same shape for navigation.
            ArrayList<Integer> sections = new ArrayList<>();
            sections.add(sectionId);
            Bundle bundle = new Bundle();
            bundle.putIntegerArrayList("sections", sections);

            ClipDataSource.Factory factory = new ClipDataSource.Factory(
                    bundle
            );
            // A reused holder still carries the previous section's streams, and their observers
            // are removed first so they cannot keep writing into this holder next to the new
            // section's. Checking clipsLiveData alone is enough because both fields are assigned
            // together below.
            if (sectionHolder.clipsLiveData != null) {
                sectionHolder.loadStateLiveData.removeObservers(getViewLifecycleOwner());
                sectionHolder.clipsLiveData.removeObservers(getViewLifecycleOwner());
            }
            // Follows the factory's current data source, as DiscoverViewModel does, with
            // ClipStateMapper mapping it to load states that SectionLoadStateObserver receives
            // along with this holder.
            sectionHolder
                    .loadStateLiveData = Transformations.switchMap(
                    factory.dataSource,
                    ClipStateMapper.INSTANCE
            );
            sectionHolder
                    .loadStateLiveData
                    .f(
                            getViewLifecycleOwner(),
                            new SectionLoadStateObserver(
                                    sectionHolder
                            )
                    );
            // Built from the same factory as loadStateLiveData, so the clips and their load state
            // belong to the same section id.
            sectionHolder
                    .clipsLiveData = new LivePagedListBuilder<>(
                    factory,
                    config
            ).build();
            sectionHolder
                    .clipsLiveData
                    .f(
                            getViewLifecycleOwner(),
                            new ClipListObserver(
                                    clipAdapter
                            )
                    );
        }
    }

    /**
     * Inner so that binding can use requireContext(); items are compared with ClipComparator
     * through ItemDiffCallback.
     */
    public class ClipAdapter extends PagedListAdapter<Clip, RecyclerView.ViewHolder> {

        public ClipAdapter() {
            super(new ItemDiffCallback<>(
                    ClipComparator.INSTANCE
            ));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ClipViewHolder clip = (ClipViewHolder) holder;

            Clip item = getItem(position);
            clip.likesText
                    .setText(
                            FormatUtils.formatCount(
                                    item.likesCount
                            )
                    );
            // The preview request is built first; the screenshot request is attached to it through
            // its M field further down.
            f.e.a.g_2 request = f.e.a.b.d(
                    requireContext()
            )
                    .k();
            request.F(item.preview);

            // the screenshot is shown as a thumbnail until the preview has loaded
            f.e.a.g_2[] thumbnails = new f.e.a.g_2[1];
            thumbnails[0] = (f.e.a.g_2) f.e.a.b
                    .d(
                            requireContext()
                    )
                    .n(
                            item.screenshot
                    )
                    .u(
                            m_2.c,
                            new i_2()
                    );
            // Walks the array from last to first, pointing each non-null entry's M at the entry
            // after it and keeping the first non-null one as the head. With this one-element array
            // the loop simply leaves thumbnail equal to thumbnails[0], and a null entry would be
            // skipped.
            f.e.a.g_2 thumbnail = null;
            for (int index = thumbnails.length - 1; index >= 0; index--) {
                f.e.a.g_2 current = thumbnails[index];
                if (current != null) {
                    if (thumbnail != null) {
                        current.M = thumbnail;
                    }
                    thumbnail = current;
                }
            }
            request.M = thumbnail;

            // The options carry the ic_image_gray_24dp drawable and get the same u(m_2.c, new
            // i_2()) arguments as the screenshot request, before the request is passed to E with
            // clip.preview.
            f.e.a.p.a options = (f.e.a.p.e_2) new f.e.a.p.e_2()
                    .m(
                            R.drawable.ic_image_gray_24dp
                    );
            request
                    .b(
                            options.u(
                                    m_2.c,
                                    new i_2()
                            )
                    )
                    .E(clip.preview);

            // ClipClickListener gets this adapter and the clip at this position; a reused holder
            // has its listener replaced on every bind.
            clip
                    .itemView
                    .setOnClickListener(
                            new ClipClickListener(
                                    this,
                                    item
                            )
                    );
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(requireContext())
                    .inflate(
                            R.layout.item_clip_discover,
                            parent,
                            false
                    );
            return new ClipViewHolder(
                    itemView
            );
        }
    }
}
