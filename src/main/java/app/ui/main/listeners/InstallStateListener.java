/*
 * Receives install status values through a(int). Only status 11 makes the activity's
 * appUpdateManager call completeUpdate; every other status is ignored.
 */
package app.ui.main.listeners;

import ltd.starthub.muly.activities.MainActivity;

public final class InstallStateListener implements f.n.b.g.a.d.a {

    public final MainActivity activity;

    public InstallStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(int installStatus) {
        if (installStatus == 11) {
            activity.appUpdateManager.completeUpdate();
        }
    }

}
