// Stand-in for Play Core's TaskCompletionSource under its shortened name: completes its task a.
package f.n.b.g.a.i;

public class n_2<T> {
    public final r_2<T> a = new r_2<>();

    public void setResult(T result) {
        a.complete(result, null);
    }

    public void setException(Exception e) {
        a.complete(null, e);
    }
}
