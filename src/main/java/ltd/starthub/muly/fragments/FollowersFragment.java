/*
 * Shows a paged list of users for the id in the "user" argument, with the "following" argument
 * choosing the header title and empty text and also going to FollowerDataSource.Factory. onCreate
 * reads both arguments, then builds or reuses FollowersViewModel by hand in this fragment's own
 * view model store, keyed by the class's canonical name. It also takes MainActivity.MainViewModel
 * for the login flag. onViewCreated passes the view model's users and loadState to
 * FollowersAdapter's observer and to FollowersLoadStateObserver. Each bound row works out from
 * currentUser and its own flags whether its follow button shows.
 */
package ltd.starthub.muly.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.usg.gmate.R;

import d.r.a0;
import d.r.y;
import d.r.z;

import f.x.b.e_2;

import ltd.starthub.muly.activities.MainActivity;
import ltd.starthub.muly.data.models.User;

import app.core.lib.common.ItemDiffCallback;
import app.common.LoadState;
import app.core.lib.data.FollowerDataSource;
import app.core.lib.ui.FollowClickListener;
import app.core.lib.ui.FollowersBackClickListener;
import app.core.lib.ui.FollowersLoadStateObserver;
import app.core.lib.ui.UserClickListener;
import app.core.lib.ui.UserComparator;
import app.core.lib.ui.UserListObserver;
import app.core.lib.ui.UserStateMapper;

public class FollowersFragment extends Fragment {

    public static final int INITIAL_PAGE = 0;

    public FollowersViewModel viewModel;
    /**
     * Its loggedIn flag is read on every row bind, so each row reflects the flag's value at the
     * moment it was bound.
     */
    public MainActivity.MainViewModel currentUser;

    /**
     * Read once in onCreate and used by onViewCreated for the title and empty texts.
     */
    public boolean following;

    /**
     * Holds the paged users and their load state for one userId and following value, both fed by a
     * single FollowerDataSource.Factory; the arguments are fixed at construction, so other values
     * need a new instance.
     */
    public static class FollowersViewModel extends y {
        public final LiveData<LoadState> loadState;
        public final LiveData<PagedList<User>> users;

        public FollowersViewModel(int userId, boolean following) {
            // 15 users a page, the next page asked for within 15 rows of the loaded edge,
            // placeholders on, 15 * 3 = 45 in the first load, and no cap, so loaded pages are
            // never dropped.
            PagedList.Config config = new PagedList.Config(
                    15,
                    15,
                    true,
                    15 * 3,
                    Integer.MAX_VALUE
            );
            FollowerDataSource.Factory dataSourceFactory
                    = new FollowerDataSource.Factory(
                            userId,
                            following
            );
            // Follows whichever data source the factory last published, with UserStateMapper
            // mapping it to a LoadState stream.
            loadState = Transformations
                    .switchMap(
                            dataSourceFactory.dataSource,
                            UserStateMapper.INSTANCE
                    );
            users = new LivePagedListBuilder<>(
                    dataSourceFactory,
                    config
            ).build();
        }

        /**
         * Carries the fragment arguments into a(); each call returns a new
         * FollowersViewModel.
         */
        public static class ViewModelFactory implements z.b {
            public final int userId;
            public final boolean following;

            public ViewModelFactory(int userId, boolean following) {
                this.userId = userId;
                this.following = following;
            }

            /**
             * Ignores c and always builds a FollowersViewModel; because the cast is unchecked,
             * asking for another class fails with ClassCastException where the caller uses the
             * result, though onCreate only asks for FollowersViewModel.class.
             */
            @SuppressWarnings("unchecked")
            @NonNull
            @Override
            public <T extends y> T a(@NonNull Class<T> c) {
                return (T) new FollowersViewModel(
                        userId,
                        following
                );
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments() throws IllegalStateException when the fragment has no arguments; a
        // missing "user" reads as 0 and a missing "following" as false.
        int userId = requireArguments().getInt("user");
        following = requireArguments()
                .getBoolean("following");
        z.b fac = new FollowersViewModel.ViewModelFactory(
                userId,
                following
        );

        // reuse the view model kept in this fragment's store, or create it with the factory
        a0 store = getViewModelStore();
        // getCanonicalName() returns null only for local or anonymous classes, and
        // FollowersViewModel is a named nested class.
        String canonicalName = FollowersViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Here the key is the prefix followed by
        // "ltd.starthub.muly.fragments.FollowersFragment.FollowersViewModel", since a nested
        // class's canonical name joins the outer and inner names with dots.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        y model = store.a.get(key);
        // An existing FollowersViewModel under the key is reused as is, so the arguments read
        // above only take effect when this store has none yet.
        if (FollowersViewModel.class.isInstance(model)) {
            if (fac instanceof z.e_2) {
                ((z.e_2) fac).b(model);
            }
        } else {
            // Otherwise a new model comes from c(key, class) when fac is a z.c_2 and from a(class)
            // when it is not. The model is stored under the key, and any value it displaces there
            // has a() called on it.
            model = fac instanceof z.c_2
                    ? ((z.c_2) fac).c(key, FollowersViewModel.class)
                    : fac.a(FollowersViewModel.class);
            y previous = store.a.put(key, model);
            if (previous != null) {
                previous.a();
            }
        }
        viewModel = (FollowersViewModel) model;
        currentUser = new z(
                    requireActivity()
            ).a(MainActivity.MainViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.fragment_followers,
                container,
                false
        );
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void onViewCreated(View v, Bundle s) {
        // Title and empty text both depend on following: true picks following_label and
        // empty_followings, false picks followers_label and empty_followers.
        TextView title = v.findViewById(R.id.header_title);
        title
                .setText(
                        following ? R.string.following_label : R.string.followers_label
                );
        View back = v.findViewById(R.id.header_back);
        back.setOnClickListener(
                new FollowersBackClickListener(
                        this
                )
        );
        // More is removed with GONE, while back stays and gets FollowersBackClickListener with
        // this fragment.
        v.findViewById(R.id.header_more).setVisibility(View.GONE);
        // A new adapter is made for each created view, and UserListObserver below is given it so
        // the pages of viewModel.users reach it.
        FollowersAdapter adapter = new FollowersAdapter();

        RecyclerView followersRecycler = v
                .findViewById(R.id.followers);
        followersRecycler.setAdapter(new k.b.a.a.c_2(adapter));
        DividerItemDecoration divider = new DividerItemDecoration(
                requireContext(),
                1
        );
        followersRecycler
                .addItemDecoration(divider);
        e_2.W(
                followersRecycler,
                0
        );

        viewModel.users
                .f(
                        getViewLifecycleOwner(),
                        new UserListObserver(
                                adapter
                        )
                );

        TextView empty = v.findViewById(R.id.empty);
        empty
                .setText(
                        following ? R.string.empty_followings : R.string.empty_followers
                );

        View loading = v.findViewById(R.id.loading);
        // FollowersLoadStateObserver gets this fragment, the empty view whose text was just set,
        // and the loading view.
        viewModel.loadState
                .f(
                        getViewLifecycleOwner(),
                        new FollowersLoadStateObserver(
                                this,
                                empty,
                                loading
                        )
                );
    }

    public class FollowersAdapter extends PagedListAdapter<User, RecyclerView.ViewHolder> {

        public FollowersAdapter() {
            super(new ItemDiffCallback<>(
                    UserComparator.INSTANCE
            ));
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            UserViewHolder user = (UserViewHolder) holder;
            User item = getItem(position);

            // TextUtils.isEmpty is true for both null and "", so either falls back to the bundled
            // ic_profile_photo instead of loading a URI.
            if (TextUtils.isEmpty(item.photo)) {
                user
                        .photo
                        .setActualImageResource(
                                R.drawable.ic_profile_photo
                        );
            } else {
                user
                        .photo
                        .setImageURI(item.photo);
            }
            user.nameText.setText(item.name);
            // Prefixed with '@', so username abc is shown as @abc.
            user.usernameText
                    .setText(
                            new StringBuilder()
                                    .append('@')
                                    .append(
                                            item.username
                                    )
                                    .toString()
                    );

            user.verifiedBadge
                    .setVisibility(
                            item.verified ? View.VISIBLE : View.GONE
                    );
            // The listener is set on every bind, even when the button ends up GONE below, and gets
            // this adapter and the row's user.
            user.followButton
                    .setOnClickListener(
                            new FollowClickListener(
                                    this,
                                    item
                            )
                    );
            // Shown only for a logged-in viewer on a row that is not the viewer and not yet
            // followed: loggedIn true, me false and followed false give VISIBLE, while loggedIn
            // false, me true or followed true each give GONE.
            boolean isOwnUser = currentUser.loggedIn;
            boolean isSameUser = item.me;
            boolean userIsFollowed = item.followed;
            user
                    .followButton
                    .setVisibility(
                            isOwnUser
                                    && !isSameUser && !userIsFollowed ?
                                    View.VISIBLE : View.GONE
                    );
            // A tap anywhere on the row goes to UserClickListener with the same adapter and user.
            user.itemView
                    .setOnClickListener(
                            new UserClickListener(
                                    this,
                                    item)
                    );
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(requireContext())
                    .inflate(
                            R.layout.item_user,
                            parent,
                            false
                    );
            return new UserViewHolder(
                    itemView
            );
        }

        /**
         * Keeps the views of one item_user row so that binding does not search the layout again.
         */
        public class UserViewHolder extends RecyclerView.ViewHolder {
            public final SimpleDraweeView photo;
            public final TextView nameText;
            public final TextView usernameText;
            public final ImageView verifiedBadge;
            public final Button followButton;

            public UserViewHolder(View itemView) {
                super(itemView);
                photo = itemView.findViewById(R.id.photo);
                nameText = itemView.findViewById(R.id.name);
                usernameText = itemView.findViewById(R.id.username);
                verifiedBadge = itemView.findViewById(R.id.verified);
                followButton = itemView.findViewById(R.id.follow);
            }
        }
    }
}
