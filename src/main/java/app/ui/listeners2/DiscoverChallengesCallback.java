package app.ui.listeners2;

import app.common.LoadState;
import ltd.starthub.muly.data.models.Challenge;
import ltd.starthub.muly.data.models.Wrappers;
import ltd.starthub.muly.fragments.DiscoverFragment;

public class DiscoverChallengesCallback implements u.f_2<Wrappers.Paginated<Challenge>> {
    public final DiscoverFragment fragment;

    @Override // u.f_2
    public void a(u.d_2<Wrappers.Paginated<Challenge>> call, Throwable throwable) {
        // A transport failure only sets ERROR; any challenges loaded before stay in place.
        this.fragment.viewModel.refreshState.i(LoadState.ERROR);
    }

    public DiscoverChallengesCallback(DiscoverFragment owner) {
        this.fragment = owner;
    }

    @Override // u.f_2
    public void b(u.d_2<Wrappers.Paginated<Challenge>> call, u.a0<Wrappers.Paginated<Challenge>> response) {
        d.r.q_2<LoadState> stateData;
        LoadState loadState;
        if (response != null) {
            int code = response.a.i;
        }
        // Only a successful response replaces the challenges; any other response keeps the old
        // list and sets ERROR.
        if (response == null || !response.a()) {
            stateData = this.fragment.viewModel.refreshState;
            loadState = LoadState.ERROR;
        } else {
            this.fragment.viewModel.challenges.i(response.b.data);
            stateData = this.fragment.viewModel.refreshState;
            loadState = LoadState.LOADED;
        }
        // Both branches end here, so every response leaves a LOADED or ERROR state.
        stateData.i(loadState);
    }
}
