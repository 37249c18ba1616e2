// Stand-in for the login callback LoginManager.registerCallback makes, under its shortened name: turns
// the login activity's result into onSuccess (RESULT_OK with "access_token"), onCancel or onError.
package f.j.r0;

import android.app.Activity;
import android.content.Intent;

public class k_2 implements f.j.q0.d_2.a {
    public final f.j.g_2<o_2> callback;

    public k_2(n_2 loginManager, f.j.g_2<o_2> callback) {
        this.callback = callback;
    }

    @Override
    public boolean a(int resultCode, Intent data) {
        // Reads a plain "access_token" extra, where Facebook's LoginManager parses its login
        // client's result.
        String token = data == null ? null : data.getStringExtra("access_token");
        if (resultCode == Activity.RESULT_OK && token != null) {
            callback.onSuccess(new o_2(token));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else {
            callback.onError(new f.j.i_2("Facebook login failed"));
        }
        return true;
    }
}
