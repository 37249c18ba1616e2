// Stand-in for androidx.paging.PagedListAdapter: a RecyclerView adapter whose items are the submitted PagedList, kept through an AsyncPagedListDiffer.
package androidx.paging;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PagedListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected final AsyncPagedListDiffer<T> mDiffer;

    protected PagedListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        mDiffer = new AsyncPagedListDiffer<>(new AdapterListUpdateCallback(this),
                new AsyncDifferConfig.Builder<>(diffCallback).build());
    }

    /**
     * No onCurrentListChanged hook follows a submission, unlike the real adapter.
     */
    public void submitList(PagedList<T> pagedList) {
        mDiffer.submitList(pagedList);
    }

    public T getItem(int position) {
        return mDiffer.getItem(position);
    }

    @Override
    public int getItemCount() {
        return mDiffer.getItemCount();
    }

    public PagedList<T> getCurrentList() {
        return mDiffer.getCurrentList();
    }
}
