/*
 * Writes each text change of this link field into the view model's snapchat value.
 */
package app.shared.core.ui;

import ltd.starthub.muly.fragments.ProfileEditorFragment;

public final class ProfileEditorSnapchatWatcher extends ProfileEditorWatcher {
    public ProfileEditorSnapchatWatcher(ProfileEditorFragment fragment) {
        super(text -> fragment.viewModel.snapchat = text);
    }
}
