// Stand-in for material-about-library's title item under its shortened name: a row with the text a and icon b of its builder.
package f.g.a.d;

public class d_2 extends a {
    public d_2(b builder, Object unused) {
        super(new a.b().d(builder.a).b(builder.b));
    }

    public static class b {
        public int a;
        public int b;
    }
}
