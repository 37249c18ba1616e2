// Stand-in for Glide's DownsampleStrategy under its shortened name: c is CENTER_OUTSIDE.
package f.e.a.l.w.c;

public final class m_2 {
    public static final m_2 c = new m_2();
}
