/*
 * Shows the comments of one clip, whose id comes from the clip argument, as a paged list with
 * empty and loading views and an input for new comments. onCreate obtains CommentsViewModel
 * through a factory keyed by that id and also the activity's MainActivity.MainViewModel;
 * onViewCreated then wires the header, list, observers and input. CommentsAdapter links each
 * comment's text through SocialTextHelper with this fragment as listener, so mention, link and
 * hashtag taps reach the three callbacks here, which hand off to MainActivity. Those callbacks
 * cast the host to MainActivity, so the fragment must be hosted there.
 */
package ltd.starthub.muly.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.stfalcon.chatkit.messages.MessageInput;
import com.usg.gmate.R;

import app.ui.core.data.ScreenState;
import app.main.core.listeners2.CommentAvatarClickListener;
import app.ui.listeners2.CommentDeleteClickListener;
import app.main.core.listeners2.CommentItemCallback;
import app.ui.listeners2.CommentMentionClickListener;
import app.ui.listeners2.CommentReportClickListener;
import app.main.core.listeners2.CommentUsernameClickListener;
import app.ui.listeners2.CommentsBackClickListener;
import app.main.core.listeners2.CommentsInputListener;
import app.main.core.listeners2.CommentsLoadStateObserver;
import app.main.core.listeners2.CommentsObserver;
import app.ui.listeners2.ProfileFieldExtractor;
import app.main.core.paging.DiffItemCallback;
import app.common.LoadState;
import app.shared.core.util.SocialTextHelper;

import d.r.y;
import d.r.z;

import f.x.b.e_2;

import java.util.ArrayList;

import ltd.starthub.muly.activities.MainActivity;
import ltd.starthub.muly.data.models.Comment;

/**
 * Passed to SocialTextHelper when binding comment text, so mention, URL and hashtag taps land in the
 * methods below.
 */
public class CommentsFragment extends Fragment implements SocialTextHelper.Listener {

    public static final int NO_ID = 0;

    public MainActivity.MainViewModel mainViewModel;
    public CommentsFragment.CommentsViewModel viewModel;
    // params
    public int clipId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // retrieve args
        Bundle args = requireArguments();
        // A missing clip key reads as 0, the same value as NO_ID.
        clipId = args.getInt("clip");
        // create view model
        z.b factory = new CommentsViewModel.CommentsViewModelFactory(clipId);
        viewModel = new z(getViewModelStore(), factory).a(CommentsViewModel.class);
        // Unlike the comments model, this one is obtained with the hosting activity rather than
        // this fragment's store and a factory.
        mainViewModel = new z(requireActivity())
                .a(MainActivity.MainViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comments, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // header
        View header_back = view.findViewById(R.id.header_back);
        header_back.setOnClickListener(new CommentsBackClickListener(this));
        TextView header_title = view.findViewById(R.id.header_title);
        header_title.setText(R.string.comments_label);
        View header_more = view.findViewById(R.id.header_more);
        header_more.setVisibility(View.GONE);
        // list
        RecyclerView recyclerView = view.findViewById(R.id.comments);
        // reverseLayout is true, so adapter position 0 is drawn at the bottom of the list and
        // later positions stack above it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        CommentsAdapter adapter = new CommentsAdapter();
        // setup auto scrolling
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                int firstVisible = layoutManager.w1();
                // && binds tighter than ||, so this scrolls when firstVisible is -1, or when the
                // insert starts at or past the last item and firstVisible is the row just before
                // it. With adapter.getItemCount() at 10, an insert at 9 scrolls to 9 while firstVisible is 8,
                // and does not scroll while firstVisible is 5.
                if (firstVisible == -1 || positionStart >= adapter.getItemCount() -1 && firstVisible == positionStart - 1) {
                    recyclerView.scrollToPosition(positionStart);
                }
            }
        };
        // The observer is registered on the inner adapter before it is wrapped, so it sees the
        // inserts the paged list makes.
        adapter.registerAdapterDataObserver(observer);
        recyclerView.setAdapter(new k.b.a.a.c_2(adapter));
        e_2.W(recyclerView, 0);
        viewModel.comments.f(getViewLifecycleOwner(), new CommentsObserver(adapter));
        // empty and loading
        View emptyView = view.findViewById(R.id.empty);
        View loadingView = view.findViewById(R.id.loading);
        viewModel.state.f(getViewLifecycleOwner(), new CommentsLoadStateObserver(this, emptyView, loadingView));
        // input
        MessageInput input = view.findViewById(R.id.input);
        // Sending from the input goes through CommentsInputListener, which is given this fragment.
        input.setInputListener(new CommentsInputListener(this));
    }

    @Override
    public void onMentionClick(String mention) {
        // call main activity
        mention = mention.substring(1);
        ((MainActivity) requireActivity()).openUserByUsername(mention);
    }

    @Override
    public void onLinkClick(String url) {
        // call main activity
        ((MainActivity) requireActivity()).openWebPage(url, null, false);
    }

    /**
     * For "#music" the hashtags list holds "music", while navigateToAction receives the full
     * "#music" as its first argument.
     */
    @Override
    public void onHashtagClick(String hashtag) {
        // prepare params
        ArrayList<String> hashtags = new ArrayList<>();
        hashtags.add(hashtag.substring(1));
        Bundle args = new Bundle();
        args.putStringArrayList("hashtags", hashtags);
        // call main activity
        ((MainActivity) requireActivity()).navigateToAction(hashtag, args);
    }

    /**
     * Looks up the row's views once, so binding only sets their content and listeners.
     */
    public static class CommentViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView photo;
        public ImageView verifiedIcon;
        public TextView username, text, timestamp;
        public View reply, report, delete;

        public CommentViewHolder(View itemView) {
            super(itemView);
            // store refs
            username = itemView.findViewById(R.id.username);
            verifiedIcon = itemView.findViewById(R.id.verified);
            photo = itemView.findViewById(R.id.photo);
            text = itemView.findViewById(R.id.text);
            timestamp = itemView.findViewById(R.id.when);
            reply = itemView.findViewById(R.id.reply);
            report = itemView.findViewById(R.id.report);
            delete = itemView.findViewById(R.id.delete);
        }
    }

    public class CommentsAdapter extends PagedListAdapter<Comment, RecyclerView.ViewHolder> {
        /**
         * The click listeners below receive the adapter as this, and this field exposes the
         * enclosing fragment to them.
         */
        public final CommentsFragment fragment = CommentsFragment.this;

        public CommentsAdapter() {
            super(new DiffItemCallback<>(CommentItemCallback.INSTANCE));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // create view holder
            LayoutInflater inflater = LayoutInflater.from(requireContext());
            View view = inflater.inflate(R.layout.item_comment, parent, false);
            return new CommentViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder0, int position) {
            CommentViewHolder holder = (CommentViewHolder) holder0;
            // Every step below sets its view, so a recycled row never keeps the previous comment's
            // content; a null or empty photo shows the placeholder, the username gets an @ prefix
            // so "someone" shows as "@someone", and the time is shown relative to now with a
            // preposition.
            Comment comment = getItem(position);
            // set avatar
            if (TextUtils.isEmpty(comment.user.photo)) {
                holder.photo.setActualImageResource(R.drawable.avatar_placeholder);
            } else {
                holder.photo.setImageURI(comment.user.photo);
            }
            // set username
            holder.username.setText(new StringBuilder()
                    .append('@')
                    .append(comment.user.username)
                    .toString());
            // format verified icon
            holder.verifiedIcon.setVisibility(comment.user.verified ? View.VISIBLE : View.GONE);
            // linkify urls and mentions and hashtags
            SocialTextHelper.linkify(holder.text, comment.text, CommentsFragment.this);
            // format created date
            holder.timestamp.setText(DateUtils.getRelativeTimeSpanString(
                    requireContext(), comment.createdAt.getTime(), true));
            // set avatar listener
            holder.photo.setOnClickListener(new CommentAvatarClickListener(this, comment));
            // set username listener
            holder.username.setOnClickListener(new CommentUsernameClickListener(this, comment));
            // format and set reply listener
            holder.reply.setOnClickListener(new CommentMentionClickListener(this, comment));
            // Own comments show delete but not reply or report; other users' comments show reply
            // and report but not delete, all driven by user.me.
            holder.reply.setVisibility(comment.user.me ? View.GONE : View.VISIBLE);
            // format and set report listener
            holder.report.setOnClickListener(new CommentReportClickListener(this, comment));
            holder.report.setVisibility(comment.user.me ? View.GONE : View.VISIBLE);
            // format and set delete listener
            holder.delete.setOnClickListener(new CommentDeleteClickListener(this, comment));
            holder.delete.setVisibility(comment.user.me ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Same shape as ClipGridViewModel but keyed by a clip id: state follows the latest value of
     * liveSource through ProfileFieldExtractor, and comments pages from the data source.
     */
    public static class CommentsViewModel extends y {

        public final ScreenState.CommentsDataSource dataSource;
        public final LiveData<LoadState> state;
        public final LiveData<PagedList<Comment>> comments;

        /**
         * Config: pages of 15, prefetch distance 15, placeholders on, a first load of 45 items,
         * and Integer.MAX_VALUE as max size, so loaded pages are in effect never dropped.
         */
        public CommentsViewModel(int clipId) {
            super();
            // create data source
            // Same arguments as in ClipGridViewModel; keep them in step if both lists should load
            // alike.
            PagedList.Config config = new PagedList.Config(15, 15, true, 15 * 3, Integer.MAX_VALUE);
            dataSource = new ScreenState.CommentsDataSource(clipId);
            state = Transformations.switchMap(dataSource.liveSource, ProfileFieldExtractor.INSTANCE);
            // LivePagedListBuilder accepts a DataSource.Factory, so CommentsDataSource serves as
            // the factory for each loaded list.
            comments = new LivePagedListBuilder<>(dataSource, config).build();
        }

        public static class CommentsViewModelFactory implements z.b {

            public final int clipId;

            public CommentsViewModelFactory(int clipId) {
                super();
                this.clipId = clipId;
            }

            @SuppressWarnings("unchecked")
            @Override
            public <T extends y> T a(Class<T> modelClass) {
                // Builds a CommentsViewModel for any requested class, so the cast holds only for
                // CommentsViewModel.class, as asked in onCreate.
                return (T) new CommentsViewModel(clipId);
            }
        }
    }
}
