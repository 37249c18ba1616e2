/*
 * Launch step that fetches the advertisements list before showing the main screen. Whatever
 * happens to the request, openMain starts MainActivity and finishes this activity, so the splash
 * screen never stays up once the answer or failure arrives.
 */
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.retrofit.create(ApiService.class).advertisements()
                .enqueue(new Callback<Wrappers.Single<List<Advertisement>>>() {
                    @Override
                    public void onResponse(Call<Wrappers.Single<List<Advertisement>>> call,
                                  Response<Wrappers.Single<List<Advertisement>>> response) {
                        // Only HTTP 200 with a body passes the list, serialized by Gson, under the
                        // key advertisements; a null data becomes the JSON text null.
                        if (response.code() == 200 && response.body() != null) {
                            f.r.a.g_2.o("advertisements", new Gson().toJson(response.body().data));
                        }
                        // Called on both success and error answers, so a server error still leads
                        // into the app.
                        openMain();
                    }

                    @Override
                    public void onFailure(Call<Wrappers.Single<List<Advertisement>>> call, Throwable t) {
                        openMain();
                    }
                });
    }

    private void openMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // Forwards the launching intent's data Uri, so a link that opened the app reaches
        // MainActivity; for a plain launch it is null.
        intent.setData(getIntent().getData());
        startActivity(intent);
        finish();
    }
}
