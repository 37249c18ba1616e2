/*
 * Two-step phone login screen. The send button copies the country code and phone number into the
 * view model, then delegates to PhoneLoginSendListener. The verify button sends those stored
 * values plus the typed code to verifyOtp, and PhoneLoginCallback receives the answer along with
 * the progress dialog. Send must come first, because verify reads the numbers saved by the send
 * click rather than the current contents of the fields.
 */
package ltd.starthub.muly.activities;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.usg.gmate.R;

import java.util.Map;

import app.ui.listeners.PhoneLoginCallback;
import app.ui.listeners.PhoneLoginSendListener;
import app.ui.listeners.ReportErrorObserver;
import app.ui.main.network.api.ApiService;
import ltd.starthub.muly.MainApplication;

public class PhoneLoginServerActivity extends AppCompatActivity {
    /**
     * Holds the numbers between the two steps and an errors map that both input layouts observe;
     * it is obtained through d.r.z keyed by this class.
     */
    public static class PhoneLoginViewModel extends d.r.y {
        public final d.r.q_2<Map<String, Object>> errors = new d.r.q_2<>();
        public String countryCode, phoneNumber;
    }

    public PhoneLoginViewModel model;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login_server);
        model = new d.r.z(this).a(PhoneLoginViewModel.class);
        // Both layouts observe the same errors value, each through its own ReportErrorObserver.
        model.errors.f(this, new ReportErrorObserver(findViewById(R.id.phone_number_layout)));
        model.errors.f(this, new ReportErrorObserver(findViewById(R.id.code_layout)));
        PhoneLoginSendListener sendListener = new PhoneLoginSendListener(this);
        findViewById(R.id.send).setOnClickListener(v -> {
            model.countryCode = text(R.id.country_code);
            model.phoneNumber = text(R.id.phone_number);
            // The model is filled before sendListener.onClick runs, and the listener receives the
            // same view.
            sendListener.onClick(v);
        });
        findViewById(R.id.verify).setOnClickListener(v -> {
            // Passes null to errors before the new request starts.
            model.errors.i(null);
            f.r.a.e_2 progressDialog = new f.r.a.e_2(this).d(getString(R.string.progress_title)).c(false).f();
            // If send was never pressed, countryCode and phoneNumber are still null, and Retrofit
            // leaves null fields out of the form.
            MainApplication.container.get(ApiService.class).verifyOtp(model.countryCode, model.phoneNumber, text(R.id.code))
                    .enqueue(new PhoneLoginCallback(this, progressDialog));
        });
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString();
    }
}
