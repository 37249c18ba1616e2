package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.lifecycle.LiveData;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.usg.gmate.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

import app.ui.main.network.api.ApiService;
import f.r.a.g_2;
import ltd.starthub.muly.MainApplication;
import ltd.starthub.muly.activities.MainActivity;
import ltd.starthub.muly.activities.SplashActivity;
import ltd.starthub.muly.fragments.ThreadsFragment;
import ltd.starthub.muly.fragments.ThreadsFragmentDirections;
import ltd.starthub.muly.services.FirebaseMessageService;
import ltd.starthub.muly.workers.DeviceTokenWorker;

public class MessagesTest extends AppTest {
    static Intent link(String path) {
        // Browsable VIEW intent for a path on the link host, the same host the notification link
        // uses below.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1:8089/" + path)).addCategory(Intent.CATEGORY_BROWSABLE);
    }

    static ApiService api() {
        return MainApplication.retrofit.create(ApiService.class);
    }

    static MainActivity open(Intent intent) {
        // First checks that the package manager resolves the link to SplashActivity. It then runs
        // the splash screen and launches MainActivity from the intent the splash screen started.
        assertEquals(SplashActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).create().get();
        waitFor(splash::isFinishing);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    static View shown(MainActivity main, int destination) {
        // Waits until the nav controller reaches the destination, then returns the root view of
        // the current back stack entry's fragment.
        waitFor(() -> main.getNavController().getCurrentDestination().getId() == destination);
        return main.getNavController().getCurrentBackStackEntry().fragment.getView();
    }

    static void push(Intent intent) {
        // Delivers the intent as a start command to the push service, as if a push message had
        // arrived.
        Robolectric.buildService(FirebaseMessageService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void threadsLinkListsConversationsAndARowOpensOne() throws Exception {
        // Logs in through the Facebook endpoint before the app opens, so the threads screen loads
        // this user's conversations.
        g_2.o("server_token", api().loginWithFacebook("facebook-chen").execute().body().data.token);
        MainActivity main = open(link("threads"));
        ViewGroup threads = shown(main, R.id.threads_fragment).findViewById(R.id.threads);
        waitFor(() -> texts(threads).containsAll(List.of("@alice", "Verified ✓", "Want to film a skate clip together?")));
        // Four texts on the first load fix the baseline that the invalidation check compares
        // against.
        assertEquals(4, texts(threads).size());
        // While the server object is locked, the thread paging source is invalidated and the main
        // looper is drained ten times, with about 300 ms of sleep in total. The row count must
        // still be 4.
        synchronized (server) {
            ((ThreadsFragment) main.getNavController().getCurrentBackStackEntry().fragment).viewModel.repository.source.getValue().invalidate();
            for (int i = 0; i < 10; i++) {
                waitFor(() -> true);
                Thread.sleep(30);
            }
            assertEquals(4, texts(threads).size());
        }
        // Tapping the first row navigates to its conversation, whose header and message must then
        // show.
        threads.getChildAt(0).performClick();
        View messages = shown(main, R.id.messages_fragment);
        waitFor(() -> texts(messages).containsAll(List.of("@alice", "Want to film a skate clip together?")));
    }

    @Test
    public void conversationSendsDeletesAndIgnoresAnEmptyMessage() throws Exception {
        g_2.o("server_token", api().loginWithGoogle("google-alice").execute().body().data.token);
        MainActivity main = start();
        // Navigates straight to the conversation with user 2 at list position 0.
        main.getNavController().navigate(ThreadsFragmentDirections.actionMessages(2, 0));
        View view = shown(main, R.id.messages_fragment);
        ViewGroup messages = view.findViewById(R.id.messages);
        waitFor(() -> texts(messages).containsAll(List.of("Loved the new choreography!", "Thanks! Tacos next week?")));
        // Row count before sending. It becomes the position of the sent message.
        int count = ((ListView) messages).getCount();
        EditText input = view.findViewById(R.id.input);
        // A blank body must neither send nor clear the box.
        input.setText(" ");
        view.findViewById(R.id.send).performClick();
        assertEquals(" ", input.getText().toString());
        input.setText("See you Friday");
        view.findViewById(R.id.send).performClick();
        waitFor(() -> texts(messages).contains("See you Friday"));
        ((ListView) messages).getOnItemLongClickListener().onItemLongClick(null, null, count, 0);
        // Confirms the delete dialog. The message must be gone once the list reloads.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !texts(messages).contains("See you Friday"));
    }

    @Test
    public void threadPushReloadsTheOpenListAndANotificationOrShareLinkOpensItsDestination() throws Exception {
        g_2.o("server_token", api().loginWithGoogle("google-dana").execute().body().data.token);
        View list = shown(open(link("threads")), R.id.threads_fragment);
        // This user starts with no threads, so the empty label shows.
        waitFor(() -> list.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        api().sendMessage(1, "Hello Alice").execute();
        // A push carrying a thread id must reload the open threads list, which shows the new
        // message and hides the empty label.
        push(new Intent().putExtra("thread", "1"));
        waitFor(() -> texts(list).contains("Hello Alice"));
        assertEquals(View.GONE, list.findViewById(R.id.empty).getVisibility());
        // A push with notification extras must post exactly one notification, with that title and
        // a large icon loaded from the image URL. Its content intent must reopen the threads
        // screen.
        push(new Intent().putExtra("notification.title", "New message")
                .putExtra("notification.image", server.url() + "files/bruno.png").putExtra("notification.link", "https://127.0.0.1:8089/threads"));
        ShadowNotificationManager manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));
        waitFor(() -> manager.size() == 1);
        Notification notification = manager.getNotification(0);
        assertEquals("New message", notification.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(notification.getLargeIcon());
        shown(open(shadowOf(notification.contentIntent).getSavedIntent()), R.id.threads_fragment);
        // A clips link with first=4 opens the player slider and passes 4 as the first argument.
        MainActivity clip = open(link("clips?first=4"));
        shown(clip, R.id.player_slider_fragment);
        assertEquals(4, clip.getNavController().getCurrentBackStackEntry().getArguments().getInt("first"));
    }

    @Test
    public void newTokenIsStoredSubscribedAndRegistersOrUpdatesTheDevice() {
        // A new token must be stored, subscribed to the default topic, and registered, which
        // leaves a positive device_id.
        push(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "push-1"));
        waitFor(() -> g_2.f().getInt("device_id", 0) > 0);
        assertEquals("push-1", g_2.g("fcm_token", null));
        assertTrue(FirebaseMessaging.getInstance().topics.contains("default"));
        int device = g_2.f().getInt("device_id", 0);
        // Running the device token work again succeeds and keeps the same device id.
        assertEquals(WorkInfo.State.SUCCEEDED, deviceTokenWork());
        assertEquals(device, g_2.f().getInt("device_id", 0));
        // With an unknown device id stored, the same work ends FAILED.
        g_2.f().edit().putInt("device_id", 99999).apply();
        assertEquals(WorkInfo.State.FAILED, deviceTokenWork());
    }

    /**
     * Enqueues one DeviceTokenWorker run and waits until its state is finished. It returns that
     * final state: SUCCEEDED, FAILED or CANCELLED.
     */
    static WorkInfo.State deviceTokenWork() {
        OneTimeWorkRequest request = OneTimeWorkRequest.from(DeviceTokenWorker.class);
        WorkManager manager = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        manager.enqueue(request);
        LiveData<WorkInfo> info = manager.getWorkInfoByIdLiveData(request.getId());
        waitFor(() -> info.getValue() != null && info.getValue().getState().isFinished());
        return info.getValue().getState();
    }
}
