/*
 * Binds a user search suggestion: shows the username with an @ prefix and makes the whole row open
 * that user's profile through the hosting MainActivity.
 */
package app.core.lib.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.arlib.floatingsearchview.FloatingSearchView;

import ltd.starthub.muly.activities.MainActivity;
import ltd.starthub.muly.data.models.User;
import ltd.starthub.muly.fragments.DiscoverFragment;

public final class DiscoverSuggestionBinder implements FloatingSearchView.OnBindSuggestionCallback {
    public final DiscoverFragment fragment;

    public DiscoverSuggestionBinder(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBindSuggestion(View suggestionView, ImageView leftIcon, TextView textView, Object item, int itemPosition) {
        // Items are cast to User, so the suggestion list must only ever hold User objects.
        User user = (User) item;
        textView.setText("@" + user.username);
        // The user is captured per binding, so each row opens its own user's profile even when
        // rows are reused.
        suggestionView.setOnClickListener(v -> ((MainActivity) fragment.requireActivity()).navigateToProfile(user.id));
    }
}
