// ExoPlayer stand-in: DrmSessionManager; a = none.
package f.n.b.b.c1;

public class e_2<T extends g_2> {
    public static final e_2 a = new e_2<>();
}
