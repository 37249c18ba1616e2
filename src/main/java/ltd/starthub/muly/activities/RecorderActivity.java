/*
 * Camera recording screen that collects takes into a RecordingSession. Buttons hand control to
 * listeners that receive the activity. startRecording records into a new cache file, and saveClip
 * queues VideoSpeedWorker2 to rewrite that file at session.speed into a second cache file. A
 * ClipSavedObserver receives the work's progress along with both files and the start time. A video
 * picked from storage skips recording and goes to TrimmerActivity instead.
 */
package ltd.starthub.muly.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.otaliastudios.cameraview.CameraView;
import com.usg.gmate.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.media.util.CacheFileUtils;
import app.ui.listeners.CameraFlipListener;
import app.ui.listeners.ClipSavedObserver;
import app.ui.listeners.CloseRecordingListener;
import app.ui.listeners.RecorderCaptureListener;
import app.ui.listeners.RecorderExpandSheetListener;
import app.ui.listeners.RecorderFinishListener;
import app.ui.listeners.SpeedChangeListener;
import androidx.appcompat.app.AppCompatActivity;
import ltd.starthub.muly.workers.VideoSpeedWorker2;

public class RecorderActivity extends AppCompatActivity {
    public CameraView camera;
    public final RecordingSession session = new RecordingSession();
    public f.r.a.e_2 progressDialog;
    /**
     * Read when the take is saved, not when it began, so it always holds the time of the latest
     * startRecording call.
     */
    private long startTime;

    public static class RecordedClip {
        public String path;
        public long startTime;
    }

    /**
     * Shared state for one recording screen: the list of clips, an optional audio Uri from the
     * launching intent, and a speed that starts at 1 and feeds each saveClip.
     */
    public static class RecordingSession {
        public final List<RecordedClip> clips = new ArrayList<>();
        public Uri audio;
        public float speed = 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recorder);
        // audio stays null when the launching intent has no audio extra.
        session.audio = getIntent().getParcelableExtra("audio");
        camera = findViewById(R.id.camera);
        findViewById(R.id.capture).setOnClickListener(new RecorderCaptureListener(this));
        findViewById(R.id.flip).setOnClickListener(new CameraFlipListener(this));
        findViewById(R.id.close).setOnClickListener(new CloseRecordingListener(this));
        findViewById(R.id.done).setOnClickListener(new RecorderFinishListener(this));
        // Picks any video through ACTION_GET_CONTENT with request code 60605, the code that
        // onActivityResult checks.
        findViewById(R.id.pick).setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), 60605));
        findViewById(R.id.speed).setOnClickListener(new RecorderExpandSheetListener(this, BottomSheetBehavior.G(findViewById(R.id.sheet))));
        ((RadioGroup) findViewById(R.id.sheet)).setOnCheckedChangeListener(new SpeedChangeListener(this,
                findViewById(R.id.speed05x), findViewById(R.id.speed075x), findViewById(R.id.speed1x),
                findViewById(R.id.speed15x), findViewById(R.id.speed2x)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 60605 && resultCode == RESULT_OK) {
            // Copies the picked content into a cache file with an .mp4 suffix, so TrimmerActivity
            // gets a plain file path. A null copy result starts nothing.
            File video = CacheFileUtils.copyUriToCache(this, data.getData(), ".mp4");
            if (video != null) {
                startActivity(new Intent(this, TrimmerActivity.class).putExtra("video", video.getPath()));
            }
        }
    }

    public void startRecording() {
        startTime = System.currentTimeMillis();
        // saveClip is passed to takeVideo as the handler for the recorded file.
        camera.takeVideo(CacheFileUtils.createCacheFile(this, ".mp4"), this::saveClip);
    }

    private void saveClip(File tempFile) {
        // A new progressDialog replaces any earlier one held in the field.
        progressDialog = new f.r.a.e_2(this).f();
        File file = CacheFileUtils.createCacheFile(this, ".mp4");
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(VideoSpeedWorker2.class);
        // The keys input, output and speed are what VideoSpeedWorker2 receives. speed is the
        // session's value at save time, for example 1 when no speed was chosen.
        builder.setInputData(new Data(Map.of("input", tempFile.getAbsolutePath(), "output", file.getAbsolutePath(), "speed", session.speed)));
        OneTimeWorkRequest request = builder.build();
        WorkManager workManager = WorkManager.getInstance(this);
        workManager.enqueue(request);
        // Registers a ClipSavedObserver through f with this activity, giving it the output file,
        // the take's start time and the raw temp file.
        workManager.getWorkInfoByIdLiveData(request.getId()).f(this, new ClipSavedObserver(this, file, startTime, tempFile));
    }
}
