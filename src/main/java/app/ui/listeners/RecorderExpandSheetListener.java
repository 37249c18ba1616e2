/*
 * Expands the recorder's bottom sheet by calling K with STATE_EXPANDED. When the camera's l()
 * check is true, it shows the in-progress toast instead and leaves the sheet as it is.
 * CameraFlipListener and RecorderFinishListener use the same guard.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.usg.gmate.R;

import ltd.starthub.muly.activities.RecorderActivity;

public final class RecorderExpandSheetListener implements View.OnClickListener {

    public final RecorderActivity activity;

    public final BottomSheetBehavior sheet;

    public RecorderExpandSheetListener(RecorderActivity activity, BottomSheetBehavior sheet) {
        this.activity = activity;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        RecorderActivity activity = this.activity;
        BottomSheetBehavior sheet = this.sheet;
        if (activity.camera.l()) {
            Toast.makeText(activity, R.string.recorder_error_in_progress, Toast.LENGTH_SHORT).show();
        } else {
            sheet.K(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

}
