// ExoPlayer stand-in: SimpleExoPlayer, no decoding; a clip is ready at once and plays by the clock, looping.
package f.n.b.b;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashSet;
import java.util.Set;

import f.n.b.b.g1.o_2;
import f.n.b.b.z0.c_2;

public class v0 {
    public final v0 m = this;
    public final Set<c_2> a = new HashSet<>();
    private o_2 source;
    private boolean playWhenReady;
    private long preparedAt;

    public static class b {
        public b(Context context) {
        }

        public v0 a() {
            return new v0();
        }
    }

    public void n() {
    }

    /**
     * Repeat mode is ignored here; O0 always loops over the clip.
     */
    public void D0(int repeatMode) {
    }

    public boolean B0() {
        return playWhenReady && source != null;
    }

    /**
     * Runs on by the clock from prepare, even while paused, where ExoPlayer's position stops when
     * paused.
     */
    public long O0() {
        long length = (source.endUs - source.startUs) / 1000;
        return length > 0 ? (SystemClock.uptimeMillis() - preparedAt) % length : 0;
    }

    public void x0(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void d(o_2 source, boolean resetPosition, boolean resetState) {
        this.source = source;
        preparedAt = SystemClock.uptimeMillis();
        for (c_2 listener : a) {
            listener.P(new c_2.a(), 3);
        }
    }

    public void l(boolean reset) {
        source = null;
    }

    public void e() {
        source = null;
        a.clear();
    }
}
