// ExoPlayer stand-in: DecoderCounters.
package f.n.b.b.b1;

public class d_2 {
}
