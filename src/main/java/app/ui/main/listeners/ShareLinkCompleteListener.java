/*
 * Completion handler for a task that yields a share link. On success it puts the link's text into
 * an ACTION_SEND text/plain intent and hands that intent, with the chosen target, to the
 * activity's startShareChooser. On failure it shows the error_internet toast.
 */
package app.ui.main.listeners;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.usg.gmate.R;

import app.ui.main.sharing.ShareTarget;
import ltd.starthub.muly.activities.MainActivity;

public final class ShareLinkCompleteListener implements f.n.b.e.m.c_2 {

    public final MainActivity activity;

    public final f.r.a.e_2 progress;

    public final ShareTarget target;

    public ShareLinkCompleteListener(MainActivity activity, f.r.a.e_2 progress, ShareTarget target) {
        this.activity = activity;
        this.progress = progress;
        this.target = target;
    }

    @Override
    public final void a(f.n.b.e.m.i_2 task) {
        // progress.a() is called before the branch, so it runs on both success and failure.
        progress.a();
        if (task.isSuccessful()) {
            // The result is cast to Uri; any other result type throws ClassCastException here.
            Uri link = (Uri) task.getResult();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, link.toString());
            activity.startShareChooser(intent, target);
        } else {
            Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
        }
    }

}
