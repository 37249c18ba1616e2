/*
 * Click handler for the record button: a user who is logged in according to
 * activity.viewModel.loggedIn gets RecorderActivity, started by class name, and anyone else is
 * shown the login sheet instead.
 */
package app.ui.main.listeners;

import android.content.Intent;
import android.view.View;

import ltd.starthub.muly.activities.MainActivity;

public final class RecordClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RecordClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.viewModel.loggedIn) {
            activity.startActivity(new Intent().setClassName(activity, "ltd.starthub.muly.activities.RecorderActivity"));
        } else {
            activity.showLoginSheet();
        }
    }
}
