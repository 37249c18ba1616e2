/*
 * Saves the profile editor. On click, it turns the view model's text fields and optional photo
 * into a multipart update request. As that request's own callback, it either flags the profile for
 * refresh and leaves the editor, or applies the server's field errors. Any exception in handling
 * the response ends in the same failure toast as a network error.
 */
package app.shared.core.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.usg.gmate.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.ui.main.network.api.ApiService;
import ltd.starthub.muly.MainApplication;
import ltd.starthub.muly.activities.MainActivity;
import ltd.starthub.muly.fragments.ProfileEditorFragment;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

public final class EditorConfirmClickListener implements View.OnClickListener, Callback<ResponseBody> {
    /**
     * Form field names, matched by index to the values array built in onClick; both arrays must
     * keep the same order and length.
     */
    static final String[] KEYS = {"name", "username", "email", "phone", "bio", "facebook", "instagram", "linkedin", "snapchat", "tiktok", "twitter", "youtube"};
    public final ProfileEditorFragment fragment;

    public EditorConfirmClickListener(ProfileEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ProfileEditorFragment.EditorViewModel m = fragment.viewModel;
        String[] values = {m.name, m.username, m.email, m.phone, m.bio, m.facebook, m.instagram, m.linkedin, m.snapchat, m.tiktok, m.twitter, m.youtube};
        Map<String, RequestBody> fields = new HashMap<>();
        for (int i = 0; i < KEYS.length; i++) {
            // Null fields are left out of the request, so the server gets only fields that have a
            // value; an empty string is still sent.
            if (values[i] != null) {
                fields.put(KEYS[i], RequestBody.create(null, values[i]));
            }
        }
        // An empty or null photo path means no new photo, and the photo part is then null.
        File photo = TextUtils.isEmpty(m.photoPath) ? null : new File(m.photoPath);
        MainApplication.ServiceLocator.get(ApiService.class).updateProfile(fields, photo == null ? null
                : MultipartBody.Part.createFormData("photo", photo.getName(), RequestBody.create(null, photo))).enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            if (response.isSuccessful()) {
                // Set before leaving so the profile screen reloads the user; ProfileLoadCallback
                // clears it after a successful load.
                fragment.mainViewModel.refreshProfile = true;
                ((MainActivity) fragment.requireActivity()).navigateUp();
            } else {
                // The error body is parsed as JSON; a body that is not JSON throws here and falls
                // through to the failure toast.
                ProfileEditorFragment.applyServerErrors(fragment, new JSONObject(response.errorBody().string()));
            }
        } catch (Exception e) {
            onFailure(call, e);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(fragment.requireContext(), R.string.profile_request_failed, Toast.LENGTH_SHORT).show();
    }
}
