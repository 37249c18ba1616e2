// Stand-in for Facebook's LoginManager under its shortened name: opens the FacebookActivity stand-in for
// result under the login request code.
package f.j.r0;

import android.app.Activity;
import android.content.Intent;

import com.facebook.FacebookActivity;

import f.j.q0.d_2.b;

import java.util.ArrayList;
import java.util.Collection;

public class n_2 {
    private static final n_2 instance = new n_2();

    public static n_2 a() {
        return instance;
    }

    public void logIn(Activity activity, Collection<String> permissions) {
        // Always opens FacebookActivity here; Facebook's LoginManager may first try the native
        // Facebook app.
        Intent intent = new Intent(activity, FacebookActivity.class)
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, b.Login.f());
    }
}
