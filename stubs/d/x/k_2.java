// Stand-in for androidx.paging.PagedListAdapter under its shortened name (submitList takes j_2 too): subclasses override i/h (onCreateViewHolder/onBindViewHolder) or the real names; c.a(position) is getItem, d() getItemCount, a_4 the observers.
package d.x;

import android.view.ViewGroup;

import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class k_2<T, VH extends RecyclerView.ViewHolder> extends PagedListAdapter<T, VH> {
    public final Items c = new Items(this);
    public final RecyclerView.AdapterDataObservable a_4 = mObservable;

    protected k_2(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    public RecyclerView.a0 i(ViewGroup parent, int viewType) {
        return null;
    }

    public void h(RecyclerView.a0 holder, int position) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return (VH) i(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder((RecyclerView.a0) holder, position);
    }

    public void onBindViewHolder(RecyclerView.a0 holder, int position) {
        h(holder, position);
    }

    public void submitList(j_2<T> list) {
        submitList((PagedList<T>) list);
    }

    public final int d() {
        return getItemCount();
    }

    public static final class Items {
        private final PagedListAdapter<?, ?> adapter;

        Items(PagedListAdapter<?, ?> adapter) {
            this.adapter = adapter;
        }

        @SuppressWarnings("unchecked")
        public <R> R a(int position) {
            return (R) adapter.getItem(position);
        }
    }
}
