/*
 * Starts the image cropper activity with the editor fragment as the result receiver, so the
 * cropped result comes back to that fragment.
 */
package app.shared.core.ui;

import android.view.View;

import com.theartofdev.edmodo.cropper.CropImage;

import ltd.starthub.muly.fragments.ProfileEditorFragment;

public final class EditorPhotoClickListener implements View.OnClickListener {
    public final ProfileEditorFragment fragment;

    public EditorPhotoClickListener(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CropImage.activity().start(fragment.requireContext(), fragment);
    }
}
