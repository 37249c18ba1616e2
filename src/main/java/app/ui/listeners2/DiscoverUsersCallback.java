package app.ui.listeners2;

import java.util.List;

import app.common.LoadState;
import ltd.starthub.muly.data.models.User;
import ltd.starthub.muly.data.models.Wrappers;
import ltd.starthub.muly.fragments.DiscoverFragment;

public class DiscoverUsersCallback implements u.f_2<Wrappers.Paginated<User>> {
    public final DiscoverFragment fragment;
    public final String query;

    @Override // u.f_2
    public void a(u.d_2<Wrappers.Paginated<User>> call, Throwable throwable) {
        // A transport failure only sets ERROR; any users loaded before stay in place.
        this.fragment.viewModel.usersState.i(LoadState.ERROR);
    }

    public DiscoverUsersCallback(DiscoverFragment owner, String str) {
        this.fragment = owner;
        this.query = str;
    }

    @Override // u.f_2
    public void b(u.d_2<Wrappers.Paginated<User>> call, u.a0<Wrappers.Paginated<User>> response) {
        d.r.q_2<LoadState> stateData;
        LoadState loadState;
        // Only a successful response replaces the users; any other response keeps the old list and
        // sets ERROR.
        if (response != null && response.a()) {
            List<User> data = response.b.data;
            data.size();
            this.fragment.viewModel.users.i(data);
            stateData = this.fragment.viewModel.usersState;
            loadState = LoadState.LOADED;
        } else {
            stateData = this.fragment.viewModel.usersState;
            loadState = LoadState.ERROR;
        }
        // Both branches end here, so every response leaves a LOADED or ERROR state.
        stateData.i(loadState);
    }
}
