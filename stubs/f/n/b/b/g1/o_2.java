// ExoPlayer stand-in: ClippingMediaSource.
package f.n.b.b.g1;

public class o_2 {
    public final long startUs;
    public final long endUs;

    /**
     * The source is ignored, while ExoPlayer's ClippingMediaSource wraps it and plays only that
     * range.
     */
    public o_2(y source, long startUs, long endUs) {
        this.startUs = startUs;
        this.endUs = endUs;
    }
}
