package app.shared.core.ui;

import app.common.LoadState;
import ltd.starthub.muly.data.models.User;
import ltd.starthub.muly.data.models.Wrappers;
import ltd.starthub.muly.fragments.ProfileEditorFragment;
import u.a0;
import u.d_2;

public final class ProfileEditorLoadCallback implements u.f_2<Wrappers.Single<User>> {
    public final ProfileEditorFragment fragment;

    public ProfileEditorLoadCallback(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(d_2<Wrappers.Single<User>> call, a0<Wrappers.Single<User>> response) {
        if (response.a()) {
            fragment.viewModel.user.k(response.b.data);
        }
        fragment.viewModel.loadState.k(response.a() ? LoadState.LOADED : LoadState.ERROR);
    }

    @Override
    public void a(d_2<Wrappers.Single<User>> call, Throwable t) {
        fragment.viewModel.loadState.k(LoadState.ERROR);
    }
}
