/*
 * On a share sheet, collapses the bottom sheet with K and STATE_COLLAPSED, then asks MainActivity
 * to share the stored clip to ShareTarget.INSTAGRAM. Collapsing first means the sheet is already
 * closing when shareClip runs.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.main.sharing.ShareTarget;
import ltd.starthub.muly.activities.MainActivity;
import ltd.starthub.muly.data.models.Clip;

public final class ShareInstagramListener implements View.OnClickListener {

    public final MainActivity activity;

    public final BottomSheetBehavior sheet;

    public final Clip clip;

    public ShareInstagramListener(MainActivity activity, BottomSheetBehavior sheet, Clip clip) {
        this.activity = activity;
        this.sheet = sheet;
        this.clip = clip;
    }

    @Override
    public final void onClick(View v) {
        MainActivity activity = this.activity;
        BottomSheetBehavior sheet = this.sheet;
        Clip clip = this.clip;
        sheet.K(BottomSheetBehavior.STATE_COLLAPSED);
        activity.shareClip(clip, ShareTarget.INSTAGRAM);
    }

}
