// Stand-in for Facebook's Validate under its shortened name: the null check.
package f.j.q0;

public class b0 {
    public static void c(Object arg, String name) {
        if (arg == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }
}
