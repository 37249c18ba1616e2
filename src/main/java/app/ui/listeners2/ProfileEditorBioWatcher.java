/*
 * Copies the bio field's text into the profile editor's view model after every change, so the view
 * model holds the field's latest text.
 */
package app.ui.listeners2;

import android.text.Editable;

import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;

import io.reactivex.rxjava3.functions.Consumer;

import ltd.starthub.muly.fragments.ProfileEditorFragment;

public final class ProfileEditorBioWatcher implements Consumer<TextViewAfterTextChangeEvent> {
    public final ProfileEditorFragment fragment;

    public ProfileEditorBioWatcher(ProfileEditorFragment owner) {
        this.fragment = owner;
    }

    /**
     * Runs once per after-text-change event and keeps no state, so each event overwrites the last
     * value.
     */
    @Override
    public final void accept(TextViewAfterTextChangeEvent event) {
        ProfileEditorFragment profileEditorFragment = this.fragment;
        Editable editable = event.getEditable();
        // Keeps the form's bio in step with the field; a null Editable stores null, not an empty
        // string.
        profileEditorFragment.viewModel.bio = editable != null ? editable.toString() : null;
    }
}
