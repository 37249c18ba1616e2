/*
 * Renders a loaded user onto the profile header: photo, name, username with an @ prefix, linkified
 * bio, both counts and the follow button label. It hides the action row on the user's own profile.
 * The pager is set up only once, the first time a user arrives.
 */
package app.shared.core.ui;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.usg.gmate.R;

import app.shared.core.util.SocialTextHelper;
import ltd.starthub.muly.data.models.User;
import ltd.starthub.muly.fragments.ProfileFragment;

public final class ProfileUserObserver implements Observer<User> {
    public final ProfileFragment fragment;
    public final SimpleDraweeView photo;
    public final View root;
    public final View actions;
    public final MaterialButton follow;

    public ProfileUserObserver(ProfileFragment fragment, SimpleDraweeView photo, View root, View actions, MaterialButton follow) {
        this.fragment = fragment;
        this.photo = photo;
        this.root = root;
        this.actions = actions;
        this.follow = follow;
    }

    @Override
    public void onChanged(User user) {
        Resources res = root.getResources();
        photo.setImageURI(user.photo);
        ((TextView) root.findViewById(R.id.name)).setText(user.name);
        ((TextView) root.findViewById(R.id.username)).setText("@" + user.username);
        SocialTextHelper.linkify(root.findViewById(R.id.bio), user.bio, fragment);
        ((TextView) root.findViewById(R.id.followers_count)).setText(res.getString(R.string.profile_followers, user.followersCount));
        ((TextView) root.findViewById(R.id.followed_count)).setText(res.getString(R.string.profile_followed, user.followedCount));
        // Follows the flag that ProfileFollowClickListener flips, so a local toggle updates the
        // label without a reload.
        follow.setText(user.followed ? R.string.unfollow_label : R.string.follow_label);
        // This only ever hides the row; a later user whose me is false does not bring it back
        // here.
        if (user.me) {
            actions.setVisibility(View.GONE);
        }
        // A null adapter means the pager is not set up yet; repeat updates, such as after a follow
        // toggle, keep the existing pages.
        if (((ViewPager2) root.findViewById(R.id.pager)).getAdapter() == null) {
            fragment.setupPager(user);
        }
    }
}
