/*
 * Passes the prepared file and chosen target to MainActivity.shareVideoFile once the observed work
 * succeeds. Cancelled or failed work, and updates while it runs, trigger nothing here, so no share
 * takes place.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import java.io.File;

import app.ui.main.sharing.ShareTarget;
import ltd.starthub.muly.activities.MainActivity;

public final class ShareWorkObserver implements Observer {

    public final MainActivity activity;

    public final File file;

    public final ShareTarget shareTarget;

    public ShareWorkObserver(MainActivity activity, File file, ShareTarget shareTarget) {
        this.activity = activity;
        this.file = file;
        this.shareTarget = shareTarget;
    }

    @Override
    public final void onChanged(Object arg) {
        MainActivity activity = this.activity;
        File file = this.file;
        ShareTarget shareTarget = this.shareTarget;
        WorkInfo workInfo = (WorkInfo) arg;
        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            activity.shareVideoFile(activity, file, shareTarget);
        }
    }

}
