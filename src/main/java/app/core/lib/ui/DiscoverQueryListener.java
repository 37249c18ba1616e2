/*
 * Runs a user search as the search text changes. Any earlier request is cancelled first. A blank
 * query passes an empty list to the users holder. Any other query sets usersState to LOADING, then
 * enqueues a new searchUsers call whose answer goes to a DiscoverUsersCallback.
 */
package app.core.lib.ui;

import com.arlib.floatingsearchview.FloatingSearchView;

import java.util.ArrayList;

import app.common.LoadState;
import app.ui.listeners2.DiscoverUsersCallback;
import app.ui.main.network.api.ApiService;
import ltd.starthub.muly.MainApplication;
import ltd.starthub.muly.fragments.DiscoverFragment;

public final class DiscoverQueryListener implements FloatingSearchView.OnQueryChangeListener {
    public final DiscoverFragment fragment;
    public final FloatingSearchView search;

    public DiscoverQueryListener(DiscoverFragment fragment, FloatingSearchView search) {
        this.fragment = fragment;
        this.search = search;
    }

    @Override
    public void onSearchTextChanged(String oldQuery, String newQuery) {
        if (fragment.usersPage != null) {
            // Cancelling the pending Retrofit call stops a slower, older search from answering
            // after a newer one.
            fragment.usersPage.cancel();
            fragment.usersPage = null;
        }
        // Whitespace-only text counts as blank, so no request is sent for it.
        if (newQuery.trim().isEmpty()) {
            fragment.viewModel.users.i(new ArrayList<>());
            return;
        }
        fragment.viewModel.usersState.i(LoadState.LOADING);
        // The trimmed text is sent to the API, while the callback receives the untrimmed newQuery.
        fragment.usersPage = MainApplication.services.create(ApiService.class).searchUsers(newQuery.trim());
        fragment.usersPage.enqueue(new DiscoverUsersCallback(fragment, newQuery));
    }
}
