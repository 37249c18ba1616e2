/*
 * Shared by the two count views of a profile. It opens the followers screen for the shown user,
 * and the clicked view's id picks which list is shown.
 */
package app.shared.core.ui;

import android.os.Bundle;
import android.view.View;

import com.usg.gmate.R;

import ltd.starthub.muly.activities.MainActivity;
import ltd.starthub.muly.data.models.User;
import ltd.starthub.muly.fragments.ProfileFragment;

public final class ProfileFollowedClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileFollowedClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        User user = fragment.profileViewModel.user.d();
        if (user != null) {
            Bundle args = new Bundle();
            args.putInt("user", user.id);
            // Only followed_count gives true; any other id, such as followers_count, gives false.
            args.putBoolean("following", view.getId() == R.id.followed_count);
            ((MainActivity) fragment.requireActivity()).getNavController().navigate(R.id.action_show_followers, args);
        }
    }
}
