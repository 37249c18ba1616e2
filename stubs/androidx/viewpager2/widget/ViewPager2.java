// Stand-in for androidx.viewpager2.widget.ViewPager2: shows the current page of its adapter full size through the RecyclerView that is its child 0, and reports page changes to its callbacks.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ViewPager2 extends FrameLayout {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    /**
     * Never reported here, because this stub takes no touch input.
     */
    public static final int SCROLL_STATE_SETTLING = 2;
    private final Pages pages;
    private final List<OnPageChangeCallback> callbacks = new CopyOnWriteArrayList<>();
    private int current;
    private int shown = -1;
    private boolean waiting;
    private boolean userInput = true;

    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    private final class Pages extends RecyclerView {
        Pages(Context context) {
            super(context);
        }

        @Override
        protected boolean shows(int position) {
            return !waiting && position == page();
        }

        @Override
        protected void onFilled() {
            settle();
        }

        void show() {
            fill();
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            // Page size is not checked here, unlike the library, which throws unless each page
            // uses match_parent.
            measureChildren(widthSpec, heightSpec);
            setMeasuredDimension(MeasureSpec.getSize(widthSpec), MeasureSpec.getSize(heightSpec));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
    }

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new Pages(context);
        pages.setId(View.generateViewId());
        pages.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private int count() {
        RecyclerView.Adapter<?> adapter = pages.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private int page() {
        return Math.max(0, Math.min(current, count() - 1));
    }

    private void settle() {
        current = page();
        if (waiting) {
            return;
        }
        if (count() == 0) {
            shown = -1;
        } else if (shown != current) {
            shown = current;
            for (OnPageChangeCallback callback : callbacks) {
                callback.onPageSelected(current);
            }
            for (OnPageChangeCallback callback : callbacks) {
                callback.onPageScrolled(current, 0f, 0);
            }
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (pages.getAdapter() != null) {
            current = 0;
        }
        shown = -1;
        waiting = adapter != null;
        pages.setAdapter(adapter);
        if (waiting) {
            post(() -> {
                if (waiting && pages.getAdapter() == adapter) {
                    waiting = false;
                    pages.show();
                }
            });
        }
    }

    public RecyclerView.Adapter getAdapter() {
        return pages.getAdapter();
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored here, so the page switches at once with a single settling state and
     * offset 0, unlike the library, which animates and reports fractional offsets.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (pages.getAdapter() == null) {
            current = item;
            return;
        }
        if (count() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, count() - 1));
        if (waiting) {
            current = item;
            return;
        }
        if (item == current && shown == item) {
            return;
        }
        current = item;
        state(SCROLL_STATE_SETTLING);
        pages.show();
        state(SCROLL_STATE_IDLE);
    }

    private void state(int state) {
        for (OnPageChangeCallback callback : callbacks) {
            callback.onPageScrollStateChanged(state);
        }
    }

    public int getCurrentItem() {
        return current;
    }

    public void setUserInputEnabled(boolean enabled) {
        // Only stored and never read here, unlike the library, where false stops the user from
        // swiping pages.
        userInput = enabled;
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    public void unregisterOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.remove(callback);
    }
}
