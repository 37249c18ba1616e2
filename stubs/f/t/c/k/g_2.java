// Stand-in for the Transcoder's FilePathDataSource under its shortened name.
package f.t.c.k;

public class g_2 extends e_2 {
    public g_2(String path) {
        super(path);
    }
}
