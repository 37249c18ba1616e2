/*
 * Feeds each new paged list of User into the FollowersFragment.FollowersAdapter.
 */
package app.core.lib.ui;

import app.common.PagedListObserver;
import ltd.starthub.muly.data.models.User;
import ltd.starthub.muly.fragments.FollowersFragment;

public final class UserListObserver extends PagedListObserver<User> {
    public UserListObserver(FollowersFragment.FollowersAdapter adapter) {
        super(adapter);
    }
}
