/*
 * Writes each text change of the phone field into the editor view model's phone.
 */
package app.shared.core.ui;

import ltd.starthub.muly.fragments.ProfileEditorFragment;

public final class ProfileEditorPhoneWatcher extends ProfileEditorWatcher {
    public ProfileEditorPhoneWatcher(ProfileEditorFragment fragment) {
        super(text -> fragment.viewModel.phone = text);
    }
}
