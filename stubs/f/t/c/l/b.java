// Stand-in for the Transcoder's DefaultVideoStrategy (b_2 = its options) under its shortened name; not applied.
package f.t.c.l;

public class b {
    public b(b_2 options) {
    }

    public static class b_2 {
        public f.t.c.l.e.c_2 a;
        public long b;
        public int c;
        public float d;
        public String e;

        public b_2(Object unused) {
        }
    }
}
