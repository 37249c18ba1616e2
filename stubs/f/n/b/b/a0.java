// ExoPlayer stand-in: PlaybackParameters.
package f.n.b.b;

public class a0 {
}
