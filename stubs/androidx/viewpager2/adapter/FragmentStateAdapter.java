// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter: a pager adapter whose pages are fragments, made once per item id, added to the host's child FragmentManager as "f" + id into the page's frame, the shown page resumed and the others kept started.
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentStateAdapter.FragmentViewHolder> {
    private final FragmentManager fragmentManager;
    private final Lifecycle lifecycle;
    private final Map<Long, Fragment> fragments = new LinkedHashMap<>();
    private ViewPager2 pager;
    private final ViewPager2.OnPageChangeCallback onPage = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            updateStates();
        }
    };

    public static final class FragmentViewHolder extends RecyclerView.ViewHolder {
        FragmentViewHolder(FrameLayout frame) {
            super(frame);
        }
    }

    public FragmentStateAdapter(Fragment fragment) {
        fragmentManager = fragment.getChildFragmentManager();
        lifecycle = fragment.getLifecycle();
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                removeGone();
            }
        });
    }

    public abstract Fragment createFragment(int position);

    @Override
    public long getItemId(int position) {
        return position;
    }

    public boolean containsItem(long itemId) {
        return itemId >= 0 && itemId < getItemCount();
    }

    @Override
    public final FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setId(View.generateViewId());
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new FragmentViewHolder(frame);
    }

    @Override
    public final void onBindViewHolder(FragmentViewHolder holder, int position) {
        long id = getItemId(position);
        FrameLayout frame = (FrameLayout) holder.itemView;
        Fragment fragment = fragments.get(id);
        if (fragment == null || !fragment.isAdded()) {
            Fragment stale = fragmentManager.findFragmentByTag("f" + id);
            if (stale != null) {
                fragmentManager.remove(stale);
            }
            // The new fragment gets none of the removed one's saved state here, unlike the
            // library, which saves the state of off-screen pages and restores it.
            fragment = createFragment(position);
            fragments.put(id, fragment);
            boolean shown = pager != null && pager.getCurrentItem() == position;
            fragmentManager.setMaxLifecycle(fragment, shown ? Lifecycle.State.RESUMED : Lifecycle.State.STARTED);
            fragmentManager.add(frame, fragment, "f" + id);
        } else {
            View view = fragment.getView();
            if (view != null && view.getParent() != frame) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                frame.addView(view);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Any other parent is ignored here, unlike the library, which throws IllegalStateException
        // when the adapter is not attached inside a ViewPager2.
        if (recyclerView.getParent() instanceof ViewPager2) {
            pager = (ViewPager2) recyclerView.getParent();
            pager.registerOnPageChangeCallback(onPage);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (pager != null) {
            pager.unregisterOnPageChangeCallback(onPage);
            pager = null;
        }
    }

    private void updateStates() {
        // No scroll-state check here, unlike the library, which waits until the pager is idle
        // before moving fragments between STARTED and RESUMED.
        if (pager == null || getItemCount() == 0 || !lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            return;
        }
        long currentId = getItemId(pager.getCurrentItem());
        Fragment primary = null;
        for (Map.Entry<Long, Fragment> entry : fragments.entrySet()) {
            if (entry.getKey() == currentId) {
                primary = entry.getValue();
            } else if (entry.getValue().isAdded()) {
                fragmentManager.setMaxLifecycle(entry.getValue(), Lifecycle.State.STARTED);
            }
        }
        if (primary != null && primary.isAdded()) {
            fragmentManager.setMaxLifecycle(primary, Lifecycle.State.RESUMED);
        }
    }

    private void removeGone() {
        for (Map.Entry<Long, Fragment> entry : new ArrayList<>(fragments.entrySet())) {
            if (!containsItem(entry.getKey())) {
                fragments.remove(entry.getKey());
                if (entry.getValue().isAdded()) {
                    fragmentManager.remove(entry.getValue());
                }
            }
        }
    }
}
