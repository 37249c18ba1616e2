/*
 * Writes each text change of this link field into the view model's youtube value.
 */
package app.shared.core.ui;

import ltd.starthub.muly.fragments.ProfileEditorFragment;

public final class ProfileEditorYoutubeWatcher extends ProfileEditorWatcher {
    public ProfileEditorYoutubeWatcher(ProfileEditorFragment fragment) {
        super(text -> fragment.viewModel.youtube = text);
    }
}
