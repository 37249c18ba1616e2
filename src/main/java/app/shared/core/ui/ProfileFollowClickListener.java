/*
 * Toggles follow state locally: it flips the user's followed flag, moves the follower count by
 * one, updates the button through the fragment and hands the same user back through i. Nothing
 * happens before a user is loaded.
 */
package app.shared.core.ui;

import android.view.View;

import ltd.starthub.muly.data.models.User;
import ltd.starthub.muly.fragments.ProfileFragment;

public final class ProfileFollowClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileFollowClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        User user = fragment.profileViewModel.user.d();
        if (user != null) {
            user.followed = !user.followed;
            // Example: 10 followers while not followed becomes followed with 11, and tapping again
            // returns to 10.
            user.followersCount += user.followed ? 1 : -1;
            fragment.toggleFollow(user.followed);
            fragment.profileViewModel.user.i(user);
        }
    }
}
