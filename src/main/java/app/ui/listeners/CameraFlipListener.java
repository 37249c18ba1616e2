/*
 * Flips the recorder camera between its two facings on each click; when the camera's l() check is
 * true it shows the in-progress toast and leaves the facing unchanged.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.otaliastudios.cameraview.CameraView;
import com.usg.gmate.R;

import ltd.starthub.muly.activities.RecorderActivity;

public final class CameraFlipListener implements View.OnClickListener {

    public final RecorderActivity activity;

    public CameraFlipListener(RecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        RecorderActivity activity = this.activity;
        if (activity.camera.l()) {
            Toast.makeText(activity, R.string.recorder_error_in_progress, Toast.LENGTH_SHORT).show();
        } else {
            CameraView camera = activity.camera;
            // Ordinal 0 switches the camera to FRONT and ordinal 1 to BACK; any other ordinal
            // leaves the facing as it is.
            int ordinal = camera.s.n().ordinal();
            if (ordinal == 0) {
                camera.setFacing( f.t.a.t.e_2.FRONT);
            } else if (ordinal == 1) {
                camera.setFacing( f.t.a.t.e_2.BACK);
            }
            camera.s.n();
        }
    }

}
