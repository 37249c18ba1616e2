// Stand-in for kotlin.jvm.internal.Intrinsics under its shortened name: f is checkNotNullParameter.
package l.q.b;

public final class d_2 {
    public static void f(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: method " + name);
        }
    }
}
