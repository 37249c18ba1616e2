/*
 * Opens the profile of the user it holds, using the clicked view's context as the MainActivity to
 * navigate with.
 */
package app.core.lib.ui;

import android.view.View;

import ltd.starthub.muly.activities.MainActivity;
import ltd.starthub.muly.data.models.User;
import ltd.starthub.muly.fragments.FollowersFragment;

public final class UserClickListener implements View.OnClickListener {
    public final User user;

    public UserClickListener(FollowersFragment.FollowersAdapter adapter, User user) {
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) view.getContext()).navigateToProfile(user.id);
    }
}
