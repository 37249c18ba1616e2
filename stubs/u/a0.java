// Stand-in for Retrofit's Response under its shortened name: a = raw response (a.i = HTTP status), b = body, c = error body.
package u;

public class a0<T> {
    public final Raw a;
    public final T b;
    public final okhttp3.ResponseBody c;

    public a0(retrofit2.Response<T> response) {
        this.a = new Raw(response.code());
        this.b = response.body();
        this.c = response.errorBody();
    }

    public boolean a() {
        return a.i >= 200 && a.i < 300;
    }

    public static final class Raw {
        public final int i;

        public Raw(int code) {
            this.i = code;
        }
    }
}
