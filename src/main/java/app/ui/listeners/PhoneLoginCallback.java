/*
 * Handles the reply to the phone login request. Every outcome first calls a() on the progress
 * dialog. An error response has its JSON body parsed into a Map and passed to the model's errors.
 * A success that carries a token returns it as the "token" extra with RESULT_OK and finishes the
 * activity. A success without a token switches the screen from the phone stage to the code stage.
 * A network failure only shows a toast.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.usg.gmate.R;

import ltd.starthub.muly.activities.PhoneLoginServerActivity;
import ltd.starthub.muly.data.models.Token;
import ltd.starthub.muly.data.models.Wrappers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PhoneLoginCallback implements Callback<Wrappers.Single<Token>> {
    public final PhoneLoginServerActivity activity;
    public final f.r.a.e_2 progressDialog;

    public PhoneLoginCallback(PhoneLoginServerActivity activity, f.r.a.e_2 progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<Wrappers.Single<Token>> call, Response<Wrappers.Single<Token>> response) {
        progressDialog.a();
        if (!response.isSuccessful()) {
            activity.model.errors.i(new com.google.gson.Gson().fromJson(response.errorBody().charStream(), java.util.Map.class));
        } else if (response.body().data.token != null) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("token", response.body().data.token));
            activity.finish();
        } else {
            activity.findViewById(R.id.phone_stage).setVisibility(View.GONE);
            activity.findViewById(R.id.code_stage).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<Wrappers.Single<Token>> call, Throwable t) {
        progressDialog.a();
        Toast.makeText(activity, R.string.login_failed, Toast.LENGTH_SHORT).show();
    }
}
