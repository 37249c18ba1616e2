package app.shared.core.ui;

import app.common.LoadState;
import ltd.starthub.muly.data.models.User;
import ltd.starthub.muly.data.models.Wrappers;
import ltd.starthub.muly.fragments.ProfileFragment;
import u.a0;
import u.d_2;

public final class ProfileLoadCallback implements u.f_2<Wrappers.Single<User>> {
    public final ProfileFragment fragment;

    public ProfileLoadCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(d_2<Wrappers.Single<User>> call, a0<Wrappers.Single<User>> response) {
        if (response.a()) {
            fragment.mainViewModel.refreshProfile = false;
            fragment.profileViewModel.user.i(response.b.data);
            fragment.profileViewModel.loadState.i(LoadState.LOADED);
        } else {
            fragment.profileViewModel.loadState.i(LoadState.ERROR);
        }
    }

    @Override
    public void a(d_2<Wrappers.Single<User>> call, Throwable t) {
        fragment.profileViewModel.loadState.i(LoadState.ERROR);
    }
}
