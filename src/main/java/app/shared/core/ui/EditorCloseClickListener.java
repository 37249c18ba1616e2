/*
 * Close button of the profile editor: it navigates up through the hosting MainActivity without
 * sending any edits.
 */
package app.shared.core.ui;

import android.view.View;

import ltd.starthub.muly.activities.MainActivity;
import ltd.starthub.muly.fragments.ProfileEditorFragment;

public final class EditorCloseClickListener implements View.OnClickListener {
    public final ProfileEditorFragment fragment;

    public EditorCloseClickListener(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) fragment.requireActivity()).navigateUp();
    }
}
