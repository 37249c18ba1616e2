// ExoPlayer stand-in: ExoMediaCrypto.
package f.n.b.b.c1;

public interface g_2 {
}
