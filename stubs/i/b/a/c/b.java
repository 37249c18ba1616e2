// Stand-in for RxJava 3's Disposable under its shortened name: f is dispose.
package i.b.a.c;

public interface b {
    void f();
}
