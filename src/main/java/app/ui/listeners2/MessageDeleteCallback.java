/*
 * Refreshes the messages list after a delete succeeds, but only while the fragment still has a
 * view. Failed responses and network errors are ignored.
 */
package app.ui.listeners2;

import ltd.starthub.muly.fragments.MessagesFragment;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MessageDeleteCallback implements Callback<ResponseBody> {
    public final MessagesFragment fragment;

    public MessageDeleteCallback(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful() && fragment.getView() != null) {
            fragment.reload();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
    }
}
