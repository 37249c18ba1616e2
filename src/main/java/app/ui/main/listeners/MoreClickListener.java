/*
 * Click handler that allows the profile screen only after login: a user who is logged in according
 * to activity.viewModel.loggedIn is sent to action_show_profile, and anyone else gets the login
 * sheet.
 */
package app.ui.main.listeners;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import com.usg.gmate.R;

import ltd.starthub.muly.activities.MainActivity;

public final class MoreClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final NavController navController;

    public MoreClickListener(MainActivity activity, NavController navController) {
        this.activity = activity;
        this.navController = navController;
    }

    @Override
    public final void onClick(View v) {
        if (activity.viewModel.loggedIn) {
            // ActionOnlyNavDirections carries no arguments, so no "user" id is passed here, unlike
            // ProfileDirections.
            navController.navigate(new ActionOnlyNavDirections(R.id.action_show_profile));
        } else {
            activity.showLoginSheet();
        }
    }
}
