/*
 * Receives the editor's user load. A successful response stores the wrapped user and sets LOADED,
 * while an unsuccessful response or a network failure sets ERROR. Both values go through the view
 * model's k method.
 */
package app.shared.core.ui;

import app.common.LoadState;
import ltd.starthub.muly.data.models.User;
import ltd.starthub.muly.data.models.Wrappers;
import ltd.starthub.muly.fragments.ProfileEditorFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProfileEditorLoadCallback implements Callback<Wrappers.Single<User>> {
    public final ProfileEditorFragment fragment;

    public ProfileEditorLoadCallback(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<Wrappers.Single<User>> call, Response<Wrappers.Single<User>> response) {
        if (response.isSuccessful()) {
            // A successful response is assumed to have a non-null body.
            fragment.viewModel.user.k(response.body().data);
        }
        fragment.viewModel.loadState.k(response.isSuccessful() ? LoadState.LOADED : LoadState.ERROR);
    }

    @Override
    public void onFailure(Call<Wrappers.Single<User>> call, Throwable t) {
        fragment.viewModel.loadState.k(LoadState.ERROR);
    }
}
