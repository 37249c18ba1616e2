/*
 * Retrofit callback for the discover screen's user search. On a successful response, the body's
 * data list goes to viewModel.users and LOADED goes to usersState. A failed call or a
 * non-successful response gives ERROR to usersState instead.
 */
package app.ui.listeners2;

import java.util.List;

import app.common.LoadState;
import ltd.starthub.muly.data.models.User;
import ltd.starthub.muly.data.models.Wrappers;
import ltd.starthub.muly.fragments.DiscoverFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiscoverUsersCallback implements Callback<Wrappers.Paginated<User>> {
    public final DiscoverFragment fragment;
    /**
     * The search text this request was made for; neither callback method reads it.
     */
    public final String query;

    @Override
    public void onFailure(Call<Wrappers.Paginated<User>> call, Throwable throwable) {
        // A network or conversion failure leaves users untouched and only passes ERROR to
        // usersState.
        this.fragment.viewModel.usersState.i(LoadState.ERROR);
    }

    public DiscoverUsersCallback(DiscoverFragment owner, String str) {
        this.fragment = owner;
        this.query = str;
    }

    @Override
    public void onResponse(Call<Wrappers.Paginated<User>> call, Response<Wrappers.Paginated<User>> response) {
        d.r.q_2<LoadState> stateData;
        LoadState loadState;
        if (response != null && response.isSuccessful()) {
            List<User> data = response.body().data;
            data.size();
            // The list is handed over before usersState receives LOADED, so anything reacting to
            // LOADED can already find the new users.
            this.fragment.viewModel.users.i(data);
            stateData = this.fragment.viewModel.usersState;
            loadState = LoadState.LOADED;
        } else {
            stateData = this.fragment.viewModel.usersState;
            loadState = LoadState.ERROR;
        }
        stateData.i(loadState);
    }
}
