package ltd.starthub.muly.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;

import java.util.List;

import app.ui.main.network.api.ApiService;
import ltd.starthub.muly.MainApplication;
import ltd.starthub.muly.data.models.Advertisement;
import ltd.starthub.muly.data.models.Wrappers;

public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.retrofit.a(ApiService.class).advertisements()
                .T(new u.f_2<Wrappers.Single<List<Advertisement>>>() {
                    @Override
                    public void b(u.d_2<Wrappers.Single<List<Advertisement>>> call,
                                  u.a0<Wrappers.Single<List<Advertisement>>> response) {
                        if (response.a.i == 200 && response.b != null) {
                            f.r.a.g_2.o("advertisements", new Gson().toJson(response.b.data));
                        }
                        openMain();
                    }

                    @Override
                    public void a(u.d_2<Wrappers.Single<List<Advertisement>>> call, Throwable t) {
                        openMain();
                    }
                });
    }

    private void openMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setData(getIntent().getData());
        startActivity(intent);
        finish();
    }
}
