// Stand-in for Google Sign-In's GoogleSignInClient under its shortened name: its sign-in intent opens
// the SignInHubActivity stand-in.
package f.n.b.e.c.a.e;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public class a {
    public final Activity activity;
    public final GoogleSignInOptions options;

    public a(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Intent getSignInIntent() {
        // Only the action is set; the Play services client also puts the sign-in options in the
        // intent.
        return new Intent(activity, SignInHubActivity.class).setAction("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
