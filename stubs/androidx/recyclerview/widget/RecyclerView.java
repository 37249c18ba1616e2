// Stand-in for androidx.recyclerview.widget.RecyclerView: creates and binds a holder for every adapter item and stacks the views along its LinearLayoutManager's orientation (a vertical list without one; rows of columns with a GridLayoutManager), re-binding on adapter notifications; no scrolling or recycling.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.Observable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    private Adapter adapter;
    private LayoutManager layout;
    final List<ViewHolder> holders = new ArrayList<>();
    private boolean filling, again;
    private final List<ItemDecoration> decorations = new ArrayList<>();

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebind(0, holders.size());
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            rebind(start, Math.min(start + count, holders.size()));
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            for (int i = 0; i < count; i++) {
                holders.add(Math.min(start, holders.size()), null);
            }
            fill();
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            for (int i = 0; i < count && start < holders.size(); i++) {
                drop(holders.remove(start));
            }
            fill();
        }

        @Override
        public void onItemRangeMoved(int from, int to, int count) {
            if (from < holders.size() && to < holders.size()) {
                holders.add(to, holders.remove(from));
            }
            fill();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
            this.adapter.onDetachedFromRecyclerView(this);
        }
        for (ViewHolder holder : holders) {
            drop(holder);
        }
        holders.clear();
        removeAllViews();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            adapter.onAttachedToRecyclerView(this);
        }
        fill();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        // A null manager throws here, unlike the library, which accepts null to detach the current
        // one.
        layout.owner = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        for (ItemDecoration decoration : decorations) {
            // State is passed as null here, unlike the library, which passes its own state object,
            // so decorations must not read it.
            decoration.onDraw(canvas, this, null);
        }
    }

    /**
     * Empty here, unlike the library, which sets how many off-screen views it caches.
     */
    public void setItemViewCacheSize(int size) {
    }

    protected boolean shows(int position) {
        return true;
    }

    protected void onFilled() {
    }

    private void drop(ViewHolder holder) {
        if (holder != null) {
            holder.owner = null;
        }
    }

    @SuppressWarnings("unchecked")
    private void rebind(int from, int to) {
        for (int i = from; i < to; i++) {
            ViewHolder holder = holders.get(i);
            if (holder != null && shows(i) && i < adapter.getItemCount() && holder.type == adapter.getItemViewType(i)) {
                adapter.onBindViewHolder(holder, i);
            } else {
                drop(holder);
                holders.set(i, null);
            }
        }
        fill();
    }

    @SuppressWarnings("unchecked")
    protected void fill() {
        if (filling) {
            again = true;
            return;
        }
        filling = true;
        try {
            do {
                again = false;
                int count = adapter == null ? 0 : adapter.getItemCount();
                while (holders.size() > count) {
                    drop(holders.remove(holders.size() - 1));
                }
                while (holders.size() < count) {
                    holders.add(null);
                }
                List<View> views = new ArrayList<>();
                for (int i = 0; i < holders.size(); i++) {
                    if (!shows(i)) {
                        continue;
                    }
                    ViewHolder holder = holders.get(i);
                    int type = adapter.getItemViewType(i);
                    if (holder == null || holder.type != type) {
                        drop(holder);
                        holder = adapter.onCreateViewHolder(this, type);
                        holder.type = type;
                        holder.owner = this;
                        holders.set(i, holder);
                        adapter.onBindViewHolder(holder, i);
                    }
                    views.add(holder.itemView);
                }
                for (int i = 0; i < views.size(); i++) {
                    View view = views.get(i);
                    if (i < getChildCount() && getChildAt(i) == view) {
                        continue;
                    }
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    addView(view, i);
                }
                while (getChildCount() > views.size()) {
                    removeViewAt(views.size());
                }
            } while (again);
        } finally {
            filling = false;
        }
        onFilled();
    }

    private boolean horizontal() {
        return layout instanceof LinearLayoutManager
                && ((LinearLayoutManager) layout).getOrientation() == LinearLayoutManager.HORIZONTAL;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean across = horizontal();
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int along = 0, thick = 0, span = span(), row = 0, n = 0;
        int cell = span > 1 ? MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthSpec) / span, MeasureSpec.getMode(widthSpec)) : widthSpec;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, across ? free : cell, 0, across ? heightSpec : free, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (n++ % span == 0) {
                along += row;
                row = 0;
            }
            row = Math.max(row, across ? w : h);
            thick = Math.max(thick, across ? h : w * span);
        }
        along += row;
        setMeasuredDimension(
                resolveSize((across ? along : thick) + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize((across ? thick : along) + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean across = horizontal();
        boolean reverse = layout instanceof LinearLayoutManager && ((LinearLayoutManager) layout).getReverseLayout();
        int at = across ? getPaddingLeft() : getPaddingTop();
        int n = getChildCount(), span = span(), cell = (r - l - getPaddingLeft() - getPaddingRight()) / span, col = 0, row = 0;
        for (int k = 0; k < n; k++) {
            View child = getChildAt(reverse ? n - 1 - k : k);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = across ? at + lp.leftMargin : getPaddingLeft() + col * cell + lp.leftMargin;
            int top = across ? getPaddingTop() + lp.topMargin : at + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            row = Math.max(row, across ? child.getRight() + lp.rightMargin - at : child.getBottom() + lp.bottomMargin - at);
            if (++col == span) {
                at += row;
                col = row = 0;
            }
        }
    }

    private int span() {
        // A horizontal grid gets a single row here, unlike the library, which lays it out in
        // spanCount rows.
        return layout instanceof GridLayoutManager && !horizontal() ? ((GridLayoutManager) layout).spanCount : 1;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return horizontal() ? new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                : new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /**
     * Empty here, unlike the library, which scrolls so the item at that position is shown.
     */
    public void scrollToPosition(int position) {
    }

    public abstract static class LayoutManager {
        RecyclerView owner;
        private boolean prefetch = true;

        public final void setItemPrefetchEnabled(boolean enabled) {
            // Only stored here and never read, unlike the library, where it turns item prefetch
            // during scrolls on or off.
            prefetch = enabled;
        }
    }

    public abstract static class ItemDecoration {
        /**
         * Leaves outRect as it is, and this stub never asks decorations for offsets, unlike the
         * library, which zeroes outRect by default and insets each item by the result.
         */
        public void getItemOffsets(android.graphics.Rect outRect, View view, RecyclerView parent, State state) {
        }

        public void onDraw(android.graphics.Canvas canvas, RecyclerView parent, State state) {
        }
    }

    public static class State {
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int type;
        RecyclerView owner;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        /**
         * Range events fall back to onChanged here, unlike the library, whose base versions do
         * nothing unless overridden.
         */
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    }

    public static class AdapterDataObservable extends Observable<AdapterDataObserver> {
        /**
         * Observers run in order of registration here, unlike the library, which notifies the last
         * registered first.
         */
        void each(Consumer<AdapterDataObserver> call) {
            List<AdapterDataObserver> all;
            synchronized (mObservers) {
                all = new ArrayList<>(mObservers);
            }
            for (AdapterDataObserver o : all) {
                call.accept(o);
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        protected final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            // Returns the position here, unlike the library, which returns NO_ID unless
            // overridden.
            return position;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            mObservable.registerObserver(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            mObservable.unregisterObserver(observer);
        }

        public final void notifyDataSetChanged() {
            mObservable.each(AdapterDataObserver::onChanged);
        }

        public final void notifyItemRangeChanged(int start, int count) {
            mObservable.each(o -> o.onItemRangeChanged(start, count));
        }

        public final void notifyItemRangeInserted(int start, int count) {
            mObservable.each(o -> o.onItemRangeInserted(start, count));
        }

        public final void notifyItemRangeRemoved(int start, int count) {
            mObservable.each(o -> o.onItemRangeRemoved(start, count));
        }

        public final void notifyItemMoved(int from, int to) {
            mObservable.each(o -> o.onItemRangeMoved(from, to, 1));
        }
    }
}
