/*
 * Event that carries a user id and whether to follow or unfollow. Loading the class registers a
 * Sender on the default EventBus. The Sender performs the matching API call when an event is
 * posted.
 */
package app.shared.core;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;

import app.ui.main.network.api.ApiService;
import ltd.starthub.muly.MainApplication;

public final class FollowEvent {
    static {
        // Runs once per class load, so there is a single Sender however many events are created.
        EventBus.getDefault().register(new Sender());
    }

    public final int userId;
    public final boolean follow;

    public FollowEvent(int userId, boolean follow, Object unused) {
        this.userId = userId;
        this.follow = follow;
    }

    public static final class Sender {
        /**
         * ASYNC mode delivers on a background thread, which lets the blocking execute() call run
         * here.
         */
        @Subscribe(threadMode = ThreadMode.ASYNC)
        public void send(FollowEvent event) throws IOException {
            ApiService api = MainApplication.retrofit.create(ApiService.class);
            (event.follow ? api.follow(event.userId) : api.unfollow(event.userId)).execute();
        }
    }
}
