/*
 * On click, posts a follow event for the user on the MainActivity event bus, marks the user as
 * followed locally and hides the clicked view.
 */
package app.core.lib.ui;

import android.view.View;

import app.shared.core.FollowEvent;
import ltd.starthub.muly.activities.MainActivity;
import ltd.starthub.muly.data.models.User;
import ltd.starthub.muly.fragments.FollowersFragment;

public final class FollowClickListener implements View.OnClickListener {
    public final User user;

    public FollowClickListener(FollowersFragment.FollowersAdapter adapter, User user) {
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) view.getContext()).getEventBus().post(new FollowEvent(user.id, true, null));
        // Setting followed on the shared User keeps the change when the row is bound again, before
        // any reload.
        user.followed = true;
        view.setVisibility(View.GONE);
    }
}
