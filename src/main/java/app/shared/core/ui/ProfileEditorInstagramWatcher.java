/*
 * Writes each text change of this link field into the view model's instagram value.
 */
package app.shared.core.ui;

import ltd.starthub.muly.fragments.ProfileEditorFragment;

public final class ProfileEditorInstagramWatcher extends ProfileEditorWatcher {
    public ProfileEditorInstagramWatcher(ProfileEditorFragment fragment) {
        super(text -> fragment.viewModel.instagram = text);
    }
}
