/*
 * Writes each text change of this link field into the view model's linkedin value.
 */
package app.shared.core.ui;

import ltd.starthub.muly.fragments.ProfileEditorFragment;

public final class ProfileEditorLinkedinWatcher extends ProfileEditorWatcher {
    public ProfileEditorLinkedinWatcher(ProfileEditorFragment fragment) {
        super(text -> fragment.viewModel.linkedin = text);
    }
}
