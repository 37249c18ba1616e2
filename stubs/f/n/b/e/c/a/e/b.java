// Stand-in for Google Sign-In's GoogleSignInResult under its shortened name: a status and an account.
package f.n.b.e.c.a.e;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class b {
    public final Status a;
    public final GoogleSignInAccount b;

    public b(GoogleSignInAccount account, Status status) {
        b = account;
        a = status;
    }
}
