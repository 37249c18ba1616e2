package app.ui.listeners2;

import ltd.starthub.muly.fragments.MessagesFragment;
import okhttp3.ResponseBody;

public final class MessageDeleteCallback implements u.f_2<ResponseBody> {
    public final MessagesFragment fragment;

    public MessageDeleteCallback(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(u.d_2<ResponseBody> call, u.a0<ResponseBody> response) {
        if (response.a() && fragment.getView() != null) {
            fragment.reload();
        }
    }

    @Override
    public void a(u.d_2<ResponseBody> call, Throwable t) {
    }
}
