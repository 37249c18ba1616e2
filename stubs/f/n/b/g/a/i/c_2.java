// Stand-in for Play Core's OnSuccessListener under a shortened name: gets a task's result.
package f.n.b.g.a.i;

public interface c_2<T> {
    void a(T result);
}
