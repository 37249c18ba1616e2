package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.usg.gmate.R;

import ltd.starthub.muly.activities.PhoneLoginServerActivity;
import ltd.starthub.muly.data.models.Token;
import ltd.starthub.muly.data.models.Wrappers;

public final class PhoneLoginCallback implements u.f_2<Wrappers.Single<Token>> {
    public final PhoneLoginServerActivity activity;
    public final f.r.a.e_2 progressDialog;

    public PhoneLoginCallback(PhoneLoginServerActivity activity, f.r.a.e_2 progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void b(u.d_2<Wrappers.Single<Token>> call, u.a0<Wrappers.Single<Token>> response) {
        progressDialog.a();
        if (!response.a()) {
            activity.model.errors.i(new com.google.gson.Gson().fromJson(response.c.charStream(), java.util.Map.class));
        } else if (response.b.data.token != null) {
            activity.setResult(-1, new Intent().putExtra("token", response.b.data.token));
            activity.finish();
        } else {
            activity.findViewById(R.id.phone_stage).setVisibility(View.GONE);
            activity.findViewById(R.id.code_stage).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void a(u.d_2<Wrappers.Single<Token>> call, Throwable t) {
        progressDialog.a();
        Toast.makeText(activity, R.string.login_failed, Toast.LENGTH_SHORT).show();
    }
}
