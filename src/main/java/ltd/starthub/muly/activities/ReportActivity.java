/*
 * Screen for reporting a subject. The send button posts the typed reason, with the subject_type
 * and subject_id extras, to ApiService.report, and this activity is its own callback. A successful
 * answer shows report_sent and closes the screen; anything else shows report_failed and leaves it
 * open.
 */
package ltd.starthub.muly.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.usg.gmate.R;

import app.ui.main.network.api.ApiService;
import ltd.starthub.muly.MainApplication;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportActivity extends Activity implements Callback<ResponseBody> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        TextView reason = findViewById(R.id.reason);
        // A missing subject_id extra sends 0, and a missing subject_type becomes a null field that
        // Retrofit omits. Each tap enqueues a new request.
        findViewById(R.id.send).setOnClickListener(v -> MainApplication.retrofit.create(ApiService.class).report(
                getIntent().getStringExtra("subject_type"), getIntent().getIntExtra("subject_id", 0),
                reason.getText().toString()).enqueue(this));
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Non-2xx answers reuse onFailure with a null throwable, so the user sees the same failure
        // toast and can send again.
        if (!response.isSuccessful()) {
            onFailure(call, null);
            return;
        }
        Toast.makeText(this, R.string.report_sent, Toast.LENGTH_SHORT).show();
        // Only a successful answer closes the screen.
        finish();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(this, R.string.report_failed, Toast.LENGTH_SHORT).show();
    }
}
