/*
 * Handles the server's answer to a token login: a usable token goes to the activity's
 * saveTokenAndRestart, and any other outcome shows the login_failed toast.
 */
package app.ui.main.listeners;

import android.widget.Toast;

import com.usg.gmate.R;

import ltd.starthub.muly.activities.MainActivity;
import ltd.starthub.muly.data.models.Token;
import ltd.starthub.muly.data.models.Wrappers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoogleLoginCallback implements Callback<Wrappers.Single<Token>> {
    public final MainActivity activity;

    public GoogleLoginCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Wrappers.Single<Token>> call, Response<Wrappers.Single<Token>> response) {
        // All four checks must pass: HTTP 200, a body, its data and a non-null token. A 201, or a
        // body whose data is null, counts as a failure.
        if (response.code() == 200 && response.body() != null && response.body().data != null && response.body().data.token != null) {
            activity.saveTokenAndRestart(response.body().data.token);
        } else {
            // Reuses onFailure with a null throwable, so a bad answer and a network error show the
            // same toast.
            onFailure(call, null);
        }
    }

    @Override
    public void onFailure(Call<Wrappers.Single<Token>> call, Throwable t) {
        Toast.makeText(activity, R.string.login_failed, Toast.LENGTH_SHORT).show();
    }
}
