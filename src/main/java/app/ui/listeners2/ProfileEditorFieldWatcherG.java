package app.ui.listeners2;

import android.text.Editable;

import ltd.starthub.muly.fragments.ProfileEditorFragment;

public final class ProfileEditorFieldWatcherG implements i.b.a.e.b {
    public final ProfileEditorFragment fragment;

    public ProfileEditorFieldWatcherG(ProfileEditorFragment owner) {
        this.fragment = owner;
    }

    @Override // i.b.a.e.b
    public final void a(Object obj) {
        ProfileEditorFragment profileEditorFragment = this.fragment;
        Editable editable = ((f.q.a.c.a) obj).b;
        // Keeps the form's username in step with the field; a null Editable stores null, not an
        // empty string.
        profileEditorFragment.viewModel.username = editable != null ? editable.toString() : null;
    }
}
