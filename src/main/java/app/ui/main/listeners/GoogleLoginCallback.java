package app.ui.main.listeners;

import android.widget.Toast;

import com.usg.gmate.R;

import ltd.starthub.muly.activities.MainActivity;
import ltd.starthub.muly.data.models.Token;
import ltd.starthub.muly.data.models.Wrappers;

public class GoogleLoginCallback implements u.f_2<Wrappers.Single<Token>> {
    public final MainActivity activity;

    public GoogleLoginCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(u.d_2<Wrappers.Single<Token>> call, u.a0<Wrappers.Single<Token>> response) {
        if (response.a.i == 200 && response.b != null && response.b.data != null && response.b.data.token != null) {
            activity.saveTokenAndRestart(response.b.data.token);
        } else {
            a(call, null);
        }
    }

    @Override
    public void a(u.d_2<Wrappers.Single<Token>> call, Throwable t) {
        Toast.makeText(activity, R.string.login_failed, Toast.LENGTH_SHORT).show();
    }
}
