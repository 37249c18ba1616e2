/*
 * Replaces the search bar's suggestions with each newly observed list of users.
 */
package app.core.lib.ui;

import androidx.lifecycle.Observer;

import com.arlib.floatingsearchview.FloatingSearchView;

import java.util.List;

import ltd.starthub.muly.data.models.User;

public final class UserSuggestionsObserver implements Observer<List<User>> {
    public final FloatingSearchView search;

    public UserSuggestionsObserver(FloatingSearchView search) {
        this.search = search;
    }

    @Override
    public void onChanged(List<User> users) {
        search.swapSuggestions(users);
    }
}
