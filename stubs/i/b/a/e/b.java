// Stand-in for RxJava 3's Consumer under its shortened name: a is accept.
package i.b.a.e;

public interface b {
    void a(Object value);
}
