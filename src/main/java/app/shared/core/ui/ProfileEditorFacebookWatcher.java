/*
 * Writes each text change of this link field into the view model's facebook value.
 */
package app.shared.core.ui;

import ltd.starthub.muly.fragments.ProfileEditorFragment;

public final class ProfileEditorFacebookWatcher extends ProfileEditorWatcher {
    public ProfileEditorFacebookWatcher(ProfileEditorFragment fragment) {
        super(text -> fragment.viewModel.facebook = text);
    }
}
