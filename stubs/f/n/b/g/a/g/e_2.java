// Stand-in for Play Core's review service under its shortened name: no store to bind, so the service
// is its own connection (a) and runs each request (c_2) at once.
package f.n.b.g.a.g;

import android.content.Context;

public class e_2 {
    public static final f.n.b.e.e.n.a c = new f.n.b.e.e.n.a("ReviewService");
    public final e_2 a = this;
    public final String b_3;

    public e_2(Context context) {
        b_3 = context.getPackageName();
    }

    /**
     * Runs on the caller's thread; Play Core first binds the store's service.
     */
    public void a(c_2 request) {
        request.run();
    }
}
