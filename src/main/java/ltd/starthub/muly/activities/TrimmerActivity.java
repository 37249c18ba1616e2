/*
 * Lets the user choose a start and end point within the video whose path arrives as the "video"
 * extra, plays only that range, and shows how long the chosen range is. onCreate sets up the
 * header buttons and the player, reads the total length, sets the starting range and adds a
 * TrimmerView, then calls preparePlayer. preparePlayer builds a source for the current trimStart
 * and trimEnd and restarts a 100 ms polling loop that pushes the playback reading to the view.
 * onTrimChange stores each new range and calls preparePlayer again, and onDestroy stops the loop
 * before releasing the player.
 */
package ltd.starthub.muly.activities;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.usg.gmate.R;

import androidx.appcompat.app.AppCompatActivity;

import f.n.b.b.a0;
import f.n.b.b.b1.d_2;
import f.n.b.b.c1.e_2;
import f.n.b.b.c1.g_2;
import f.n.b.b.d1.f_2;
import f.n.b.b.g1.o_2;
import f.n.b.b.g1.w;
import f.n.b.b.g1.y;
import f.n.b.b.k1.q_2;
import f.n.b.b.k1.t_2;
import f.n.b.b.m0;
import f.n.b.b.v0;
import f.n.b.b.z0.c_2;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.core.base.Limits;
import app.core.base.listeners.TrimBackListener;
import app.core.base.listeners.TrimSubmitListener;
import app.media.util.FormatUtils;
import app.core.base.views.TrimmerView;
import app.core.base.views.trim.OnTrimChangeListener;

public class TrimmerActivity extends AppCompatActivity
        implements c_2, OnTrimChangeListener {

    /**
     * Created in onCreate and set to null at the end of onDestroy; progressUpdater checks it for
     * null before using it.
     */
    public v0 player;
    /**
     * Used both as a Uri string (the duration lookup in onCreate) and as a plain file path
     * (preparePlayer wraps it in a File).
     */
    public String videoPath;
    /**
     * Kept on the same millisecond scale as trimStart and trimEnd, since it is compared with
     * Limits.MAX_DURATION and passed to trimmerView.update alongside them.
     */
    public int videoDuration = 0;

    /**
     * Bound to the main looper, so progressUpdater runs on the UI thread where trimmerView is
     * touched.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Polls every 100 ms and reposts itself whether or not the guard passes, so it keeps running
     * until a removeCallbacks call in preparePlayer or onDestroy.
     */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.B0()) {
                long position = player.O0();
                // The reading is shifted by trimStart before it reaches the view, which takes
                // values on the same scale as trimStart and trimEnd; with trimStart 5000 and a
                // reading of 1200, the view gets 6200.
                trimmerView.update((int) position + trimStart, videoDuration, trimStart, trimEnd);
            }
            handler.postDelayed(this, 100);
        }
    };

    public TrimmerView trimmerView;

    /**
     * In milliseconds; preparePlayer converts both bounds to microseconds, and onCreate and
     * onTrimChange keep trimEnd - trimStart no larger than Limits.MAX_DURATION.
     */
    public int trimEnd = 0;
    public int trimStart = 0;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trimmer);

        final ImageButton backButton = findViewById(R.id.header_back);
        backButton.setImageResource(R.drawable.ic_baseline_close_24);
        backButton.setOnClickListener(new TrimBackListener(this));

        final TextView title = findViewById(R.id.header_title);
        title.setText(R.string.trimmer_label);

        final ImageButton doneButton = findViewById(R.id.header_more);
        doneButton.setImageResource(R.drawable.ic_baseline_check_24);
        doneButton.setOnClickListener(new TrimSubmitListener(this));

        // No default is given, so a missing extra leaves videoPath null for the parsing and File
        // calls that follow.
        videoPath = getIntent().getStringExtra("video");

        player = new v0.b(this).a();
        player.n();
        // The activity is added to player.m.a; it is the c_2 implementation whose callbacks appear
        // at the end of the class.
        player.m.a.add(this);
        player.D0(2);

        final PlayerView playerView = findViewById(R.id.player);
        playerView.setPlayer(player);

        // The result is narrowed to int, and it becomes the upper bound for the first range.
        videoDuration = (int) f.x.b.e_2.C(this, Uri.parse(videoPath));
        trimStart = 0;
        // The first range starts at 0 and is capped by the limit; with a 60000 limit, a 90000
        // video starts with 0..60000 and a 20000 video with 0..20000.
        trimEnd = Math.min(videoDuration, (int) Limits.MAX_DURATION);


        // The activity implements OnTrimChangeListener, and its onTrimChange below stores the new
        // range and calls preparePlayer.
        trimmerView = new TrimmerView(this, this);
        trimmerView.update(0, videoDuration, 0, trimEnd);

        final LinearLayout trimmer = findViewById(R.id.trimmer);
        trimmer.addView(trimmerView);
        // Called only after trimEnd is set, because preparePlayer reads trimStart and trimEnd to
        // build the source and the selection label; called earlier, both would still be 0.
        preparePlayer();
    }

    /**
     * Builds the whole source chain again on every call, so each range change replaces what the
     * player was given, and it also refreshes the label showing the selected length.
     */
    public final void preparePlayer() {
        final q_2 dataSourceFactory = new q_2(this, getString(R.string.app_name));
        final f_2 extractorsFactory = new f_2();
        final e_2<g_2> drmSessionManager = e_2.a;
        final t_2 loadErrorHandlingPolicy = new t_2();
        // 1048576 bytes between checks for continued loading
        final y videoSource = new y(
                Uri.fromFile(new File(videoPath)), dataSourceFactory, extractorsFactory, drmSessionManager,
                loadErrorHandlingPolicy, null, 1048576, null);
        // The millisecond bounds are converted to microseconds; trimStart 1500 and trimEnd 61500
        // become 1,500,000 and 61,500,000.
        final o_2 clippedSource = new o_2(videoSource,
                TimeUnit.MILLISECONDS.toMicros(trimStart),
                TimeUnit.MILLISECONDS.toMicros(trimEnd));

        player.x0(true);
        // Hands the player the new source built from the current range, each time preparePlayer
        // runs.
        player.d(clippedSource, true, true);
        // Removing before posting keeps a single copy of progressUpdater queued, however often
        // preparePlayer is called.
        handler.removeCallbacks(progressUpdater);
        handler.postDelayed(progressUpdater, 100);

        final TextView duration = findViewById(R.id.selection);
        // Shows the length of the range, not its end point; 5000..65000 is formatted from 60000.
        duration.setText(FormatUtils.formatDuration(trimEnd - trimStart));
    }

    @Override
    public void onTrimChange(int start, int end) {
        trimStart = start;
        // The end is clamped so the range never exceeds the limit measured from the new start;
        // with a 60000 limit, start 5000 and end 80000 give trimEnd 65000. The start is taken as
        // given.
        trimEnd = Math.min(end, start + (int) Limits.MAX_DURATION);
        preparePlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The polling loop is cancelled first, so no further progressUpdater run is queued once
        // the player is released below.
        handler.removeCallbacks(progressUpdater);
        player.x0(false);
        if (player.B0()) {
            player.l(true);
        }
        player.e();

        player = null;
    }

    /**
     * Each c_2 callback from here to the end of the class passes this and its arguments unchanged
     * to a static method of f.n.b.b.z0.b; the activity adds no handling of its own to any of these
     * events.
     */
    @Override
    public void A(c_2.a eventTime, int repeatMode) {
        f.n.b.b.z0.b.z(this, eventTime, repeatMode);
    }

    @Override
    public void B(c_2.a eventTime, boolean shuffleModeEnabled, int state) {
        f.n.b.b.z0.b.v(this, eventTime, shuffleModeEnabled, state);
    }

    @Override
    public void C(c_2.a eventTime) {
        f.n.b.b.z0.b.q(this, eventTime);
    }

    @Override
    public void F(c_2.a eventTime, TrackGroupArray trackGroups, f.n.b.b.i1.g_2 trackSelections) {
        f.n.b.b.z0.b.F(this, eventTime, trackGroups, trackSelections);
    }

    @Override
    public void H(c_2.a eventTime, w.c_2 mediaLoadData) {
        f.n.b.b.z0.b.h(this, eventTime, mediaLoadData);
    }

    @Override
    public void I(c_2.a eventTime, int windowIndex, int reason) {
        f.n.b.b.z0.b.D(this, eventTime, windowIndex, reason);
    }

    @Override
    public void K(c_2.a eventTime, boolean loading) {
        f.n.b.b.z0.b.C(this, eventTime, loading);
    }

    @Override
    public void L(c_2.a eventTime, boolean playWhenReady) {
        f.n.b.b.z0.b.j(this, eventTime, playWhenReady);
    }

    @Override
    public void M(c_2.a eventTime, int audioSessionId, long bytes) {
        f.n.b.b.z0.b.i(this, eventTime, audioSessionId, bytes);
    }

    @Override
    public void N(c_2.a eventTime) {
        f.n.b.b.z0.b.p(this, eventTime);
    }

    @Override
    public void P(c_2.a eventTime, int playbackState) {
        f.n.b.b.z0.b.E(this, eventTime, playbackState);
    }

    @Override
    public void Q(c_2.a eventTime, w.b loadEventInfo, w.c_2 mediaLoadData) {
        f.n.b.b.z0.b.n(this, eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public void S(c_2.a eventTime) {
        f.n.b.b.z0.b.B(this, eventTime);
    }

    @Override
    public void T(c_2.a eventTime, Surface surface) {
        f.n.b.b.z0.b.y(this, eventTime, surface);
    }

    @Override
    public void W(c_2.a eventTime, int positionDiscontinuityReason, d_2 oldPosition) {
        f.n.b.b.z0.b.d(this, eventTime, positionDiscontinuityReason, oldPosition);
    }

    @Override
    public void X(c_2.a eventTime) {
        f.n.b.b.z0.b.x(this, eventTime);
    }

    @Override
    public void Z(c_2.a eventTime, int depth) {
        f.n.b.b.z0.b.a(this, eventTime, depth);
    }

    @Override
    public void a0(c_2.a eventTime, a0 playbackParameters) {
        f.n.b.b.z0.b.u(this, eventTime, playbackParameters);
    }

    @Override
    public void b(c_2.a eventTime, int bufferSize, long durationMs, long totalBytes) {
        f.n.b.b.z0.b.c(this, eventTime, bufferSize, durationMs, totalBytes);
    }

    @Override
    public void e(c_2.a eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        f.n.b.b.z0.b.G(this, eventTime, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }

    @Override
    public void f(c_2.a eventTime, w.b loadEventInfo, w.c_2 mediaLoadData) {
        f.n.b.b.z0.b.l(this, eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public void h(c_2.a eventTime, w.b loadEventInfo, w.c_2 mediaLoadData) {
        f.n.b.b.z0.b.k(this, eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public void i(c_2.a eventTime, int width, Format videoFormat) {
        f.n.b.b.z0.b.g(this, eventTime, width, videoFormat);
    }

    @Override
    public void j(c_2.a eventTime) {
        f.n.b.b.z0.b.A(this, eventTime);
    }

    @Override
    public void m(c_2.a eventTime, int droppedFrames, String decoderInitializationDurationMs, long elapsedMs) {
        f.n.b.b.z0.b.f(this, eventTime, droppedFrames, decoderInitializationDurationMs, elapsedMs);
    }

    @Override
    public void p(c_2.a eventTime, int excludeUid) {
        f.n.b.b.z0.b.w(this, eventTime, excludeUid);
    }

    @Override
    public void r(c_2.a eventTime, int state) {
        f.n.b.b.z0.b.t(this, eventTime, state);
    }

    @Override
    public void s(c_2.a eventTime, m0 error) {
        f.n.b.b.z0.b.s(this, eventTime, error);
    }

    @Override
    public void t(c_2.a eventTime, boolean isLoading) {
        f.n.b.b.z0.b.o(this, eventTime, isLoading);
    }

    @Override
    public void u(c_2.a eventTime, int width, long durationMs, long totalBytes) {
        f.n.b.b.z0.b.b(this, eventTime, width, durationMs, totalBytes);
    }

    @Override
    public void w(c_2.a eventTime, w.b loadEventInfo, w.c_2 mediaLoadData, IOException error, boolean wasCanceled) {
        f.n.b.b.z0.b.m(this, eventTime, loadEventInfo, mediaLoadData, error, wasCanceled);
    }

    @Override
    public void y(c_2.a eventTime, int width, d_2 decoderCounters) {
        f.n.b.b.z0.b.e(this, eventTime, width, decoderCounters);
    }

    @Override
    public void z(c_2.a eventTime, Metadata metadata) {
        f.n.b.b.z0.b.r(this, eventTime, metadata);
    }
}
