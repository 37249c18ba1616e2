// ExoPlayer stand-in: ExtractorsFactory.
package f.n.b.b.d1;

public class f_2 {
}
