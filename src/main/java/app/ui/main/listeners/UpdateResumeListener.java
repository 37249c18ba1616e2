/*
 * Receives app update info and calls appUpdateManager.completeUpdate only when installStatus() is
 * 11, the same check InstallStateListener makes on its status callback.
 */
package app.ui.main.listeners;

import ltd.starthub.muly.activities.MainActivity;

public final class UpdateResumeListener implements f.n.b.g.a.i.c_2<f.n.b.g.a.a.a> {

    public final MainActivity activity;

    public UpdateResumeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(f.n.b.g.a.a.a info) {
        if (info.installStatus() == 11) {
            activity.appUpdateManager.completeUpdate();
        }
    }

}
