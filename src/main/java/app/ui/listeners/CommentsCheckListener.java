/*
 * Copies each change in a compound button's checked state into the upload view model's
 * commentsEnabled flag. UploadSubmitListener later sends that flag as the "comments" work input.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import ltd.starthub.muly.activities.UploadActivity;

public final class CommentsCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final UploadActivity activity;

    public CommentsCheckListener(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton btn, boolean isChecked) {
        activity.viewModel.commentsEnabled = isChecked;
    }

}
