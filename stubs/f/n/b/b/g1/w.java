// ExoPlayer stand-in: MediaSourceEventListener; b, c_2 = load info, data.
package f.n.b.b.g1;

public interface w {
    class b {
    }

    class c_2 {
    }
}
