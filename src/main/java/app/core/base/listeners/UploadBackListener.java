/*
 * Click listener that finishes the UploadActivity it holds, for any clicked view.
 */
package app.core.base.listeners;

import android.view.View;

import ltd.starthub.muly.activities.UploadActivity;

public final class UploadBackListener implements View.OnClickListener {
    public final UploadActivity activity;

    public UploadBackListener(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
