// ExoPlayer stand-in: AnalyticsListener; a = EventTime.
package f.n.b.b.z0;

import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.io.IOException;

import f.n.b.b.a0;
import f.n.b.b.b1.d_2;
import f.n.b.b.g1.w;
import f.n.b.b.i1.g_2;
import f.n.b.b.m0;

/**
 * Unlike ExoPlayer's AnalyticsListener, whose callbacks all have empty default bodies, each method
 * here is abstract, so every implementer must define all of them.
 */
public interface c_2 {
    class a {
    }

    void A(a t, int x);
    void B(a t, boolean x, int y);
    void C(a t);
    void F(a t, TrackGroupArray x, g_2 y);
    void H(a t, w.c_2 x);
    void I(a t, int x, int y);
    void K(a t, boolean x);
    void L(a t, boolean x);
    void M(a t, int x, long y);
    void N(a t);
    void P(a t, int x);
    void Q(a t, w.b x, w.c_2 y);
    void S(a t);
    void T(a t, Surface x);
    void W(a t, int x, d_2 y);
    void X(a t);
    void Z(a t, int x);
    void a0(a t, a0 x);
    void b(a t, int x, long y, long z);
    void e(a t, int x, int y, int z, float u);
    void f(a t, w.b x, w.c_2 y);
    void h(a t, w.b x, w.c_2 y);
    void i(a t, int x, Format y);
    void j(a t);
    void m(a t, int x, String y, long z);
    void p(a t, int x);
    void r(a t, int x);
    void s(a t, m0 x);
    void t(a t, boolean x);
    void u(a t, int x, long y, long z);
    void w(a t, w.b x, w.c_2 y, IOException z, boolean u);
    void y(a t, int x, d_2 y);
    void z(a t, Metadata x);
}
