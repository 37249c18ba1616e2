/*
 * Forwards a tap to the profile fragment's toggleFollow with false as its argument; what that flag
 * changes is decided inside toggleFollow.
 */
package app.ui.listeners2;

import android.view.View;

import ltd.starthub.muly.fragments.ProfileFragment;

public final class ProfileToggleClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileToggleClickListener(ProfileFragment owner) {
        this.fragment = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.toggleFollow(false);
    }
}
