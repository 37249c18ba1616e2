/*
 * Opens PreviewActivity for the video being uploaded, passing the upload activity's videoPath
 * under the "video" extra. The path is read at click time, so a later change to videoPath is
 * picked up.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import ltd.starthub.muly.activities.PreviewActivity;
import ltd.starthub.muly.activities.UploadActivity;

public final class OpenPreviewListener implements View.OnClickListener {

    public final UploadActivity activity;

    public OpenPreviewListener(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        UploadActivity activity = this.activity;
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra("video", activity.videoPath);
        activity.startActivity(intent);
    }

}
