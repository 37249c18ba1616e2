/*
 * HeaderBackListener bound to a FollowersFragment; it adds no behaviour of its own.
 */
package app.core.lib.ui;

import app.ui.listeners2.HeaderBackListener;
import ltd.starthub.muly.fragments.FollowersFragment;

public final class FollowersBackClickListener extends HeaderBackListener {
    public FollowersBackClickListener(FollowersFragment fragment) {
        super(fragment);
    }
}
