package app.ui.main.listeners;

import ltd.starthub.muly.activities.MainActivity;

/**
 * On resume, installs an update that finished downloading meanwhile (install status 11).
 */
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
