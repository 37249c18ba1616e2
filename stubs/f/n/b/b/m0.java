// ExoPlayer stand-in: ExoPlaybackException.
package f.n.b.b;

public class m0 extends Exception {
}
