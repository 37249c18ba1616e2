/*
 * Plays one clip, read from the "clip" argument, in a VideoView and wires the page's controls. The
 * page shows the description and @username and links to the profile, comments, share sheet and
 * reload. A single tap toggles play and pause. When playback ends it posts a SignalEvent with the
 * clip id. The sound control starts a WorkManager job that writes to a new cache .mp4, and
 * RecordingCompleteObserver watches that job. Playback follows the active flag that the slider
 * sets.
 */
package app.ui.listeners2;

import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.usg.gmate.R;

import org.greenrobot.eventbus.EventBus;

import app.common.ActivatablePage;
import app.events.SignalEvent;
import ltd.starthub.muly.MainApplication;
import ltd.starthub.muly.activities.MainActivity;
import ltd.starthub.muly.data.models.Clip;

public class PlayerFragment extends Fragment implements ActivatablePage {
    public Clip video;
    public VideoView player;
    public View errorView;
    /**
     * Kept even before the view exists, so reload can apply it once the player is set up.
     */
    public boolean active;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        video = requireArguments().getParcelable("clip");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_player, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MainActivity activity = (MainActivity) requireActivity();
        player = view.findViewById(R.id.player);
        errorView = view.findViewById(R.id.error);
        ((TextView) view.findViewById(R.id.description)).setText(video.description);
        TextView username = view.findViewById(R.id.username);
        username.setText("@" + video.user.username);
        username.setOnClickListener(v -> activity.navigateToProfile(video.user.id));
        view.findViewById(R.id.comments).setOnClickListener(new ItemOpenClickListener(this));
        view.findViewById(R.id.share).setOnClickListener(v -> activity.showSharingSheet(video));
        view.findViewById(R.id.reload).setOnClickListener(new ReloadClickListener(this));
        view.findViewById(R.id.sound).setOnClickListener(v -> {
            f.r.a.e_2 progressDialog = new f.r.a.e_2(activity).f();
            // A fresh cache file for the job's output; the same File goes to the observer so it
            // knows where the result is.
            java.io.File audio = app.media.util.CacheFileUtils.createCacheFile(activity, ".mp4");
            OneTimeWorkRequest request = f.x.b.e_2.q(video, audio, false);
            WorkManager workManager = WorkManager.getInstance(activity);
            workManager.enqueue(request);
            // The job's WorkInfo LiveData is tied to this fragment as owner, with the dialog and
            // output file handed to the observer.
            workManager.getWorkInfoByIdLiveData(request.getId()).f(this, new RecordingCompleteObserver(this, progressDialog, audio));
        });
        GestureDetector detector = new GestureDetector(requireContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown keeps the detector tracking the gesture; without it
                // onSingleTapConfirmed is never reached.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
                return true;
            }
        });
        view.findViewById(R.id.surface).setOnTouchListener(new GestureTouchListener(detector));
        player.setOnCompletionListener(mp -> EventBus.getDefault().post(new SignalEvent(video.id)));
        // Returning true marks the error as handled, so VideoView shows no dialog of its own and
        // the completion listener, which posts SignalEvent, is not called.
        player.setOnErrorListener((mp, what, extra) -> {
            errorView.setVisibility(View.VISIBLE);
            return true;
        });
        reload();
    }

    public void reload() {
        errorView.setVisibility(View.GONE);
        String url = MainApplication.container.get(f.h.a.f_2.class).c(video.video);
        player.setVideoURI(Uri.parse(url));
        // Reapplying the stored flag starts the new source only if this page is active.
        setActive(active);
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
        // player is null before onViewCreated and after onDestroyView; the flag is still kept for
        // later.
        if (player == null) {
            return;
        }
        if (active) {
            player.start();
        } else {
            player.pause();
        }
    }

    @Override
    public void onDestroyView() {
        player.stopPlayback();
        // Clearing the reference turns any later setActive call into a flag update only.
        player = null;
    }
}
