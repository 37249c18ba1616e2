// Stand-in for androidx.paging.AsyncPagedListDiffer: holds the current PagedList, tells the update callback what changed when a new one is submitted (at once, on the calling thread), loads around the last read position in it, and follows the pages it later loads.
package androidx.paging;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

public class AsyncPagedListDiffer<T> {
    private final ListUpdateCallback update;
    private final AsyncDifferConfig<T> config;
    private PagedList<T> list;
    private int lastIndex;
    private final PagedList.Callback follow = new PagedList.Callback() {
        @Override
        public void onChanged(int position, int count) {
            update.onChanged(position, count, null);
        }

        @Override
        public void onInserted(int position, int count) {
            update.onInserted(position, count);
        }

        @Override
        public void onRemoved(int position, int count) {
            update.onRemoved(position, count);
        }
    };

    public AsyncPagedListDiffer(ListUpdateCallback listUpdateCallback, AsyncDifferConfig<T> config) {
        this.update = listUpdateCallback;
        this.config = config;
    }

    public void submitList(PagedList<T> pagedList) {
        PagedList<T> previous = list;
        if (pagedList == previous) {
            return;
        }
        if (previous != null) {
            previous.removeWeakCallback(follow);
        }
        list = pagedList;
        int before = previous == null ? 0 : previous.size();
        int after = pagedList == null ? 0 : pagedList.size();
        DiffUtil.ItemCallback<T> same = config.getDiffCallback();
        // Rows are compared position by position, so inserting one item at the front reports every
        // later row as changed plus one insertion at the end, where the library's DiffUtil pass
        // would report a single insertion at 0.
        for (int i = 0; i < Math.min(before, after); i++) {
            T a = previous.peek(i);
            T b = pagedList.peek(i);
            if (!same.areItemsTheSame(a, b) || !same.areContentsTheSame(a, b)) {
                update.onChanged(i, 1, null);
            }
        }
        if (before > after) {
            update.onRemoved(after, before - after);
        } else if (after > before) {
            update.onInserted(before, after - before);
        }
        if (pagedList != null) {
            pagedList.addWeakCallback(null, follow);
            if (after > 0) {
                pagedList.get(Math.min(lastIndex, after - 1));
            }
        }
    }

    public T getItem(int index) {
        if (list == null) {
            throw new IndexOutOfBoundsException("Item count is zero, getItem() call is invalid");
        }
        T item = list.get(index);
        lastIndex = index;
        return item;
    }

    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public PagedList<T> getCurrentList() {
        return list;
    }
}
