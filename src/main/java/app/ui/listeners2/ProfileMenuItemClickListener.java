/*
 * Handles the profile screen's menu. About, edit and verification navigate through the host
 * MainActivity's NavController, with edit and verification acting only when a user is loaded.
 * Logout passes six stored keys to f.r.a.g_2.p, sets the activity's loggedIn flag to false and
 * restarts the task. Every item, including unknown ids, is reported as handled.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.navigation.ActionOnlyNavDirections;

import com.usg.gmate.R;

import java.util.Objects;

import ltd.starthub.muly.activities.MainActivity;
import ltd.starthub.muly.fragments.ProfileFragment;

public final class ProfileMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final ProfileFragment fragment;

    public ProfileMenuItemClickListener(ProfileFragment owner) {
        this.fragment = owner;
    }

    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem item) {
        ProfileFragment fragment2 = this.fragment;
        Objects.requireNonNull(fragment2);
        int itemId = item.getItemId();
        // The nested checks test ids in this order: about, edit, logout, verification. An id
        // outside these four does nothing and still reaches return true.
        if (itemId != R.id.about) {
            if (itemId != R.id.edit) {
                if (itemId != R.id.logout) {
                    // While the profile user is null, a verification tap is swallowed without any
                    // feedback.
                    if (itemId == R.id.verification && fragment2.profileViewModel.user.d() != null) {
                        MainActivity activity = (MainActivity) fragment2.requireActivity();
                        activity.getNavController().navigate(new ActionOnlyNavDirections(R.id.action_show_request_verification));
                    }
                } else {
                    // Clear the stored session and restart the app
                    MainActivity activity = (MainActivity) fragment2.requireActivity();
                    f.r.a.g_2.p("clip_seen_until");
                    f.r.a.g_2.p("device_id");
                    f.r.a.g_2.p("fcm_token_synced_at");
                    f.r.a.g_2.p("launch_count");
                    f.r.a.g_2.p("promotions_seen_until");
                    f.r.a.g_2.p("server_token");
                    // The flag is set to false before the restart, so code in this process that
                    // runs before the task is replaced sees the user as logged out.
                    activity.viewModel.loggedIn = false;
                    // makeRestartActivityTask builds an Intent that clears the existing task and
                    // relaunches this activity's component as its root.
                    activity.startActivity(Intent.makeRestartActivityTask(activity.getComponentName()));
                }
            } else if (fragment2.profileViewModel.user.d() != null) {
                MainActivity activity = (MainActivity) fragment2.requireActivity();
                activity.getNavController().navigate(new ActionOnlyNavDirections(R.id.action_show_profile_editor));
            }
        } else {
            MainActivity activity = (MainActivity) fragment2.requireActivity();
            activity.getNavController().navigate(new ActionOnlyNavDirections(R.id.action_show_about));
        }
        // Returning true even for ids that were not acted on stops the menu from passing them to
        // any other handler.
        return true;
    }
}
