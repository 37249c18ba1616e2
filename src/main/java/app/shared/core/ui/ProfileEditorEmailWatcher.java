/*
 * Writes each text change of the email field into the editor view model's email.
 */
package app.shared.core.ui;

import ltd.starthub.muly.fragments.ProfileEditorFragment;

public final class ProfileEditorEmailWatcher extends ProfileEditorWatcher {
    public ProfileEditorEmailWatcher(ProfileEditorFragment fragment) {
        super(text -> fragment.viewModel.email = text);
    }
}
