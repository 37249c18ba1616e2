// Stand-in for Glide's RequestManager under a shortened name: k() is asDrawable(), n(url) is load(url).
package f.e.a;

public class h_2 {
    public g_2 k() {
        return new g_2();
    }

    public g_2 n(String url) {
        return k().F(url);
    }
}
