/*
 * Shares the profile being shown. When a user is loaded and has a non-empty photo string, it
 * navigates with a ShareEvent whose text is "@" plus the username and whose Uri is the parsed
 * photo. Without a user or a photo, the tap does nothing.
 */
package app.ui.listeners2;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.ui.core.ShareEvent;
import ltd.starthub.muly.activities.MainActivity;
import ltd.starthub.muly.data.models.User;
import ltd.starthub.muly.fragments.ProfileFragment;

public final class ProfileShareClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileShareClickListener(ProfileFragment owner) {
        this.fragment = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileFragment profileFragment = this.fragment;
        User user = profileFragment.profileViewModel.user.d();
        if (user != null && !TextUtils.isEmpty(user.photo)) {
            MainActivity activity = (MainActivity) profileFragment.requireActivity();
            StringBuilder something = new StringBuilder("@");
            // Example: username "lee" gives "@lee"; a null username would give "@null", because
            // StringBuilder appends null as text.
            something.append(user.username);
            Uri parse = Uri.parse(user.photo);
            ShareEvent event = new ShareEvent(something.toString(), parse, null);
            activity.getNavController().navigate(event);
        }
    }
}
