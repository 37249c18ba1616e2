package ltd.starthub.muly.workers;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import f.r.a.g_2;

import app.ui.main.network.api.ApiService;
import ltd.starthub.muly.MainApplication;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Registers this device on the server with the stored push token, or updates it when already
 * registered.
 */
public class DeviceTokenWorker extends Worker {
    public DeviceTokenWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        // Get fcm token and device id
        final String fcmToken = g_2.g("fcm_token", null);
        // A missing or zero id means the device has not been registered yet, so a create request
        // is sent. Any positive id sends an update.
        final int deviceId = g_2.f().getInt("device_id", 0);

        // Generate api service
        final ApiService api = MainApplication.retrofit.create(ApiService.class);

        // Existing device, update fcm token request
        // New device, create a new device
        final Call<ResponseBody> request = deviceId > 0 ? api.updateDevice(deviceId, fcmToken) : api.createDevice("android", "fcm", fcmToken);

        // Create device id variables
        Response<ResponseBody> response = null;

        try {
            // Execute request
            response = request.execute();

            // If new device, parse new device id and save
            if (deviceId <= 0 && response.isSuccessful()) {
                // Get new device id
                final String responseBody = response.body().string();
                final JSONObject responseJson = new JSONObject(responseBody);
                // The create response must hold an integer "id". If it does not, the exception is
                // swallowed and nothing is saved, so the next run creates again.
                final int newDeviceId = responseJson.getInt("id");

                // Store the new device id
                final SharedPreferences.Editor editor = g_2.f().edit();
                editor.putInt("device_id", newDeviceId);
                editor.apply();
            }
        } catch (Exception ignored) {
        }

        // A missing response or a non-2xx status gives failure(), which WorkManager does not
        // retry.
        return response != null && response.isSuccessful() ? ListenableWorker.Result.success() : ListenableWorker.Result.failure();
    }
}
