// Stand-in for FirebaseDynamicLinks under its shortened name: hands out link builders.
package f.n.d.r;

public class b {
    private static final b instance = new b();
    private final f.n.d.r.e.e_2 api = new f.n.d.r.e.e_2();

    public static b c() {
        return instance;
    }

    public a a() {
        return new a(api);
    }
}
