/*
 * One capture button that toggles recording. When the camera's l() check is true, it calls R0() on
 * the camera's s and posts a task built from the camera through n.post. Otherwise it asks the
 * activity to start recording.
 */
package app.ui.listeners;

import android.view.View;

import com.otaliastudios.cameraview.CameraView;

import ltd.starthub.muly.activities.RecorderActivity;

public final class RecorderCaptureListener implements View.OnClickListener {

    public final RecorderActivity activity;

    public RecorderCaptureListener(RecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        RecorderActivity activity = this.activity;
        if (activity.camera.l()) {
            CameraView camera = activity.camera;
            camera.s.R0();
            camera.n.post(new f.t.a.i_2(camera));
        } else {
            activity.startRecording();
        }
    }

}
