package app.core.lib.ui;

import androidx.lifecycle.Observer;

import com.arlib.floatingsearchview.FloatingSearchView;

import java.util.List;

import ltd.starthub.muly.data.models.User;

/** Shows the found users as the search view's suggestions. */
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
