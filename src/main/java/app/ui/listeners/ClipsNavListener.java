/*
 * Each click asks the stored NavController to follow the action_goto_clips action.
 * ActionOnlyNavDirections carries only that action id and no arguments.
 */
package app.ui.listeners;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import com.usg.gmate.R;

public final class ClipsNavListener implements View.OnClickListener {

    public final NavController navController;

    public ClipsNavListener(NavController navController) {
        this.navController = navController;
    }

    @Override
    public final void onClick(View v) {
        NavController navController = this.navController;
        navController.navigate(new ActionOnlyNavDirections(R.id.action_goto_clips));
    }

}
