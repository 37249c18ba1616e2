/*
 * Lists the drafts saved in the local ClientDatabase and lets the user open one. The view model's
 * load marks state LOADING, then reads all drafts on the IO executor. On that thread it hands the
 * list to drafts and then sets state to LOADED. The fragment binds drafts to DraftsAdapter and
 * state to ListStateObserver. It reloads on every resume and on pull to refresh.
 */
package app.ui.listeners2;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.usg.gmate.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.common.LoadState;
import d.r.q_2;
import d.r.y;
import d.r.z;
import ltd.starthub.muly.MainApplication;
import ltd.starthub.muly.data.dbs.ClientDatabase;
import ltd.starthub.muly.data.entities.Draft;

public class DraftsFragment extends Fragment {
    public DraftsViewModel viewModel;

    public static class DraftsViewModel extends y {
        public final q_2<List<Draft>> drafts = new q_2<>();
        public final q_2<LoadState> state = new q_2<>();

        /**
         * state is only ever set to LOADING or LOADED here, and drafts gets its list before state
         * gets LOADED.
         */
        public void load() {
            state.k(LoadState.LOADING);
            ArchTaskExecutor.getIOThreadExecutor().execute(() -> {
                drafts.i(MainApplication.container.get(ClientDatabase.class).draftDao().load());
                state.i(LoadState.LOADED);
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        viewModel = new z(this).a(DraftsViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_drafts, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        DraftsAdapter adapter = new DraftsAdapter(this);
        ((RecyclerView) view.findViewById(R.id.drafts)).setAdapter(adapter);
        viewModel.drafts.observe(getViewLifecycleOwner(), adapter::submit);
        SwipeRefreshLayout swipe = view.findViewById(R.id.swipe);
        // Pull to refresh runs the same load as onResume.
        swipe.setOnRefreshListener(viewModel::load);
        viewModel.state.f(getViewLifecycleOwner(), new ListStateObserver(this, swipe, view.findViewById(R.id.empty), view.findViewById(R.id.loading)));
    }

    @Override
    public void onResume() {
        // Reloading on each resume picks up drafts changed while the fragment was in the
        // background.
        viewModel.load();
    }

    public static class DraftsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final DraftsFragment fragment;
        /**
         * Starts empty so the list can be drawn before the first load returns.
         */
        private List<Draft> drafts = new ArrayList<>();

        public DraftsAdapter(DraftsFragment fragment) {
            this.fragment = fragment;
        }

        public void submit(List<Draft> list) {
            // The list is kept by reference and redrawn whole, with no diffing.
            drafts = list;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_draft, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // draft.screenshot is a file path, turned into a file Uri for the image; a new click
            // listener is set on each bind so a recycled row opens its current draft.
            Draft draft = drafts.get(position);
            ((SimpleDraweeView) holder.itemView.findViewById(R.id.screenshot)).setImageURI(Uri.fromFile(new File(draft.screenshot)));
            ((TextView) holder.itemView.findViewById(R.id.description)).setText(draft.description);
            holder.itemView.setOnClickListener(new DraftEditClickListener(this, draft));
        }

        @Override
        public int getItemCount() {
            return drafts.size();
        }

        @Override
        public long getItemId(int position) {
            // The extractor returns Object, which must be an Integer here; it is unboxed and
            // widened to long.
            return (Integer) DraftExtractor.INSTANCE.extract(drafts.get(position));
        }
    }
}
