/*
 * Writes each text change of this link field into the view model's twitter value.
 */
package app.shared.core.ui;

import ltd.starthub.muly.fragments.ProfileEditorFragment;

public final class ProfileEditorTwitterWatcher extends ProfileEditorWatcher {
    public ProfileEditorTwitterWatcher(ProfileEditorFragment fragment) {
        super(text -> fragment.viewModel.twitter = text);
    }
}
