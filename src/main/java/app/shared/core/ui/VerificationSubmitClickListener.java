/*
 * Sends the verification document the user picked and reports how it went. A click reads the file
 * held in the fragment's view model. With no file it only shows a toast. Otherwise it uploads the
 * file as a multipart part named "document" and queues the call with this same object as its
 * Retrofit callback. The response handlers toast the result and leave the screen only on success.
 */
package app.shared.core.ui;

import android.view.View;
import android.widget.Toast;

import com.usg.gmate.R;

import java.io.File;

import app.ui.main.network.api.ApiService;
import ltd.starthub.muly.MainApplication;
import ltd.starthub.muly.activities.MainActivity;
import ltd.starthub.muly.fragments.RequestVerificationFragment;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VerificationSubmitClickListener implements View.OnClickListener, Callback<ResponseBody> {
    public final RequestVerificationFragment fragment;

    public VerificationSubmitClickListener(RequestVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        File file = fragment.viewModel.selectedFile;
        // Null means nothing has been picked yet, so no request is made.
        if (file == null) {
            Toast.makeText(fragment.requireContext(), R.string.verification_file_missing, Toast.LENGTH_SHORT).show();
        } else {
            // The part keeps the file's own name and is sent with no media type; enqueue runs the
            // upload in the background and reports back through onResponse or onFailure.
            MainApplication.ServiceLocator.get(ApiService.class).requestVerification(
                    MultipartBody.Part.createFormData("document", file.getName(), RequestBody.create(null, file))).enqueue(this);
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        Toast.makeText(fragment.requireContext(), response.isSuccessful() ? R.string.verification_sent : R.string.profile_request_failed, Toast.LENGTH_SHORT).show();
        // A non-2xx status counts as failure, so the screen stays open for another attempt.
        if (response.isSuccessful()) {
            ((MainActivity) fragment.requireActivity()).navigateUp();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(fragment.requireContext(), R.string.profile_request_failed, Toast.LENGTH_SHORT).show();
    }
}
