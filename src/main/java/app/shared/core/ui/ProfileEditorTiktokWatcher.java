/*
 * Writes each text change of this link field into the view model's tiktok value.
 */
package app.shared.core.ui;

import ltd.starthub.muly.fragments.ProfileEditorFragment;

public final class ProfileEditorTiktokWatcher extends ProfileEditorWatcher {
    public ProfileEditorTiktokWatcher(ProfileEditorFragment fragment) {
        super(text -> fragment.viewModel.tiktok = text);
    }
}
