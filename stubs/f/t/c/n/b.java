// Stand-in for the Transcoder's SpeedTimeInterpolator under its shortened name; not applied.
package f.t.c.n;

public class b {
    public b(float speed) {
    }
}
