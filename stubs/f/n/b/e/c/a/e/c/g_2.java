// Stand-in for Google Sign-In's internal helper under its shortened name: holds its logger.
package f.n.b.e.c.a.e.c;

public class g_2 {
    public static final f.n.b.e.e.n.a a = new f.n.b.e.e.n.a("GoogleSignInCommon");
}
