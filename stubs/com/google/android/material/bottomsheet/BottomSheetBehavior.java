// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior: one per sheet view (G = from); K = setState shows the sheet when expanded and hides it (GONE) when collapsed or hidden.
package com.google.android.material.bottomsheet;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class BottomSheetBehavior<V extends View> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_HALF_EXPANDED = 6;
    private static final Map<View, BottomSheetBehavior<?>> BEHAVIORS = new WeakHashMap<>();
    private final WeakReference<V> sheet;
    private int state;

    private BottomSheetBehavior(V view) {
        sheet = new WeakReference<>(view);
        state = view.getVisibility() == View.VISIBLE ? STATE_EXPANDED : STATE_COLLAPSED;
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> G(V view) {
        synchronized (BEHAVIORS) {
            return (BottomSheetBehavior<V>) BEHAVIORS.computeIfAbsent(view, v -> new BottomSheetBehavior<>(view));
        }
    }

    public void K(int state) {
        this.state = state;
        V view = sheet.get();
        if (view != null) {
            // Collapsed hides the view outright and every change is instant, whereas the Material
            // behavior keeps a collapsed sheet visible at its peek height and animates between
            // states.
            view.setVisibility(state == STATE_EXPANDED || state == STATE_HALF_EXPANDED ? View.VISIBLE : View.GONE);
        }
    }

    public int getState() {
        return state;
    }
}
