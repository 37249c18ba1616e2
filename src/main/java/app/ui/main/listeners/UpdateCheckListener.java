/*
 * Receives app update info and starts the update flow through the activity's appUpdateManager with
 * request code 60604. This happens only when updateAvailability() is 2 and update type 0 is
 * allowed.
 */
package app.ui.main.listeners;

import ltd.starthub.muly.activities.MainActivity;

public final class UpdateCheckListener implements f.n.b.g.a.i.c_2<f.n.b.g.a.a.a> {

    public final MainActivity activity;

    public UpdateCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(f.n.b.g.a.a.a info) {
        if (info.updateAvailability() == 2 && info.isUpdateTypeAllowed(0)) {
            activity.appUpdateManager.startUpdateFlowForResult(info, 0, activity, 60604);
        }
    }

}
