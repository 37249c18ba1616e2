// Stand-in for Play services' ApiExceptionUtil and Preconditions under one shortened name: Status to ApiException, argument checks.
package f.n.b.e.e;

import com.google.android.gms.common.api.Status;

public class i_2 {
    public static f.n.b.e.e.k.b H(Status status) {
        return new f.n.b.e.e.k.b(status);
    }

    public static String i(String s) {
        if (s == null || s.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return s;
    }

    public static void c(boolean ok, Object message) {
        if (!ok) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
