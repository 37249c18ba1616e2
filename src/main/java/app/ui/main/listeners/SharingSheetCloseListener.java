/*
 * Close button for the sharing bottom sheet: each click passes STATE_COLLAPSED to the stored
 * behavior and does nothing else.
 */
package app.ui.main.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SharingSheetCloseListener implements View.OnClickListener {
    public final BottomSheetBehavior behavior;

    public SharingSheetCloseListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onClick(View v) {
        this.behavior.K(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
