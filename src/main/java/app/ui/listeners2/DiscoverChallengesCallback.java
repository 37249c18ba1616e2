/*
 * Retrofit callback for the discover screen's challenge list. On a successful response, the body's
 * data list goes to viewModel.challenges and LOADED goes to refreshState. A failed call or a
 * non-successful response gives ERROR to refreshState. Each path through onResponse ends with a
 * single refreshState update at the bottom.
 */
package app.ui.listeners2;

import app.common.LoadState;
import ltd.starthub.muly.data.models.Challenge;
import ltd.starthub.muly.data.models.Wrappers;
import ltd.starthub.muly.fragments.DiscoverFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiscoverChallengesCallback implements Callback<Wrappers.Paginated<Challenge>> {
    public final DiscoverFragment fragment;

    @Override
    public void onFailure(Call<Wrappers.Paginated<Challenge>> call, Throwable throwable) {
        // A network or conversion failure leaves challenges untouched and only passes ERROR to
        // refreshState.
        this.fragment.viewModel.refreshState.i(LoadState.ERROR);
    }

    public DiscoverChallengesCallback(DiscoverFragment owner) {
        this.fragment = owner;
    }

    @Override
    public void onResponse(Call<Wrappers.Paginated<Challenge>> call, Response<Wrappers.Paginated<Challenge>> response) {
        d.r.q_2<LoadState> stateData;
        LoadState loadState;
        if (response == null || !response.isSuccessful()) {
            stateData = this.fragment.viewModel.refreshState;
            loadState = LoadState.ERROR;
        } else {
            // The list is handed over before refreshState receives LOADED, so anything reacting to
            // LOADED can already find the new challenges.
            this.fragment.viewModel.challenges.i(response.body().data);
            stateData = this.fragment.viewModel.refreshState;
            loadState = LoadState.LOADED;
        }
        stateData.i(loadState);
    }
}
