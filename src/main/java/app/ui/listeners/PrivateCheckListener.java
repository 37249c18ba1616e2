/*
 * Copies each change in a compound button's checked state into the upload view model's isPrivate
 * flag. UploadSubmitListener sends that flag as the "private" work input.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import ltd.starthub.muly.activities.UploadActivity;

public final class PrivateCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final UploadActivity activity;

    public PrivateCheckListener(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton btn, boolean isChecked) {
        activity.viewModel.isPrivate = isChecked;
    }

}
