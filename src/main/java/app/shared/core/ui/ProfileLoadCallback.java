/*
 * Receives the profile user load. On success, it clears the main view model's refresh flag, stores
 * the user and sets LOADED. An unsuccessful response or a network failure sets ERROR and leaves
 * the old user and the flag as they were.
 */
package app.shared.core.ui;

import app.common.LoadState;
import ltd.starthub.muly.data.models.User;
import ltd.starthub.muly.data.models.Wrappers;
import ltd.starthub.muly.fragments.ProfileFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProfileLoadCallback implements Callback<Wrappers.Single<User>> {
    public final ProfileFragment fragment;

    public ProfileLoadCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<Wrappers.Single<User>> call, Response<Wrappers.Single<User>> response) {
        if (response.isSuccessful()) {
            // Pairs with EditorConfirmClickListener, which sets this flag after a successful save.
            fragment.mainViewModel.refreshProfile = false;
            fragment.profileViewModel.user.i(response.body().data);
            fragment.profileViewModel.loadState.i(LoadState.LOADED);
        } else {
            fragment.profileViewModel.loadState.i(LoadState.ERROR);
        }
    }

    @Override
    public void onFailure(Call<Wrappers.Single<User>> call, Throwable t) {
        fragment.profileViewModel.loadState.i(LoadState.ERROR);
    }
}
