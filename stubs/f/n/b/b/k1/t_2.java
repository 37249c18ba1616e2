// ExoPlayer stand-in: LoadErrorHandlingPolicy.
package f.n.b.b.k1;

public class t_2 {
}
