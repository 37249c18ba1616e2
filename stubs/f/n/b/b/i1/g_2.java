// ExoPlayer stand-in: TrackSelectionArray.
package f.n.b.b.i1;

public class g_2 {
}
