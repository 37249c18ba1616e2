/*
 * Starts a phone login. It clears the model's errors, shows a spinning progress dialog, and sends
 * the country code and phone number through ApiService.phoneLogin. The call runs asynchronously
 * through enqueue, and PhoneLoginCallback gets both the activity and the dialog.
 */
package app.ui.listeners;

import android.view.View;

import com.usg.gmate.R;

import app.ui.main.network.api.ApiService;
import ltd.starthub.muly.MainApplication;
import ltd.starthub.muly.activities.PhoneLoginServerActivity;

public final class PhoneLoginSendListener implements View.OnClickListener {

    public final PhoneLoginServerActivity activity;

    public PhoneLoginSendListener(PhoneLoginServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PhoneLoginServerActivity activity = this.activity;
        activity.model.errors.i(null);
         f.r.a.e_2 progressDialog = new  f.r.a.e_2(activity);
        progressDialog.e( f.r.a.e_2.b.SPIN_INDETERMINATE);
        progressDialog.d(activity.getString(R.string.progress_title));
        progressDialog.c(false);
        progressDialog.f();
        ApiService apiService = MainApplication.container.get(ApiService.class);
        apiService
                .phoneLogin(activity.model.countryCode + "", activity.model.phoneNumber)
                .enqueue(new PhoneLoginCallback(activity, progressDialog));
    }

}
