/*
 * Navigation directions for R.id.action_show_profile that carry one int user id; the second
 * constructor argument is ignored, and getArguments builds a new Bundle holding the id under the
 * key "user" on every call.
 */
package app.ui.main;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.usg.gmate.R;

public final class ProfileDirections implements NavDirections {
    public final int user;

    public ProfileDirections(int user, Object unused) {
        this.user = user;
    }

    @Override
    public int getActionId() {
        return R.id.action_show_profile;
    }

    @Override
    public Bundle getArguments() {
        Bundle args = new Bundle();
        args.putInt("user", user);
        return args;
    }
}
