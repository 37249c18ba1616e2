/*
 * Watches a WorkManager job's WorkInfo for the player screen. Once the job reaches CANCELLED,
 * FAILED or SUCCEEDED, it calls a() on the stored callback. Only on SUCCEEDED does it also open
 * RecorderActivity, with the stored file's Uri as the "audio" extra.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import java.io.File;
import java.util.Objects;

import ltd.starthub.muly.activities.RecorderActivity;

public final class RecordingCompleteObserver implements Observer {
    public final File audioFile;
    public final f.r.a.e_2 callback;
    public final PlayerFragment fragment;

    public RecordingCompleteObserver(PlayerFragment fragment2, f.r.a.e_2 callback, File recording) {
        this.fragment = fragment2;
        this.callback = callback;
        this.audioFile = recording;
    }

    @Override
    public final void onChanged(Object obj) {
        Fragment playerFragment = this.fragment;
        f.r.a.e_2 callback = this.callback;
        File file = this.audioFile;
        WorkInfo workInfo = (WorkInfo) obj;
        Objects.requireNonNull(playerFragment);
        // ENQUEUED, RUNNING and BLOCKED pass through both checks without effect, so intermediate
        // updates are ignored.
        WorkInfo.State workState = workInfo.getState();
        // Any final state of the work ends the callback
        if (workState == WorkInfo.State.CANCELLED || workState == WorkInfo.State.FAILED || workState == WorkInfo.State.SUCCEEDED) {
            callback.a();
        }
        // On SUCCEEDED, both steps run in order: the callback first, then the activity launch.
        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            Intent intent = new Intent(playerFragment.requireContext(), RecorderActivity.class);
            // Uri.fromFile gives a file-scheme Uri of the stored path, which is carried as a
            // Parcelable extra.
            intent.putExtra("audio", Uri.fromFile(file));
            playerFragment.startActivity(intent);
        }
    }
}
