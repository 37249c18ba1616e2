/*
 * Forwards each new PagedList to the adapter given at construction, which then diffs and shows it;
 * the raw adapter type is why the unchecked warning is suppressed.
 */
package app.common;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

public class PagedListObserver<T> implements Observer<PagedList<T>> {
    public final PagedListAdapter adapter;

    public PagedListObserver(PagedListAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChanged(PagedList<T> list) {
        adapter.submitList(list);
    }
}
