// Stand-in for androidx.work.ListenableWorker: a unit of work whose startWork() future gives its Result.
package androidx.work;

import android.app.NotificationManager;
import android.content.Context;

import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public abstract class ListenableWorker {
    private final Context appContext;
    private final WorkerParameters params;
    volatile int foregroundId;

    public ListenableWorker(Context appContext, WorkerParameters params) {
        this.appContext = appContext;
        this.params = params;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public final UUID getId() {
        return params.getId();
    }

    public final Data getInputData() {
        return params.getInputData();
    }

    /**
     * Only posts the notification through NotificationManager and records its id, whereas
     * androidx.work runs the worker inside a foreground service that shows the notification.
     */
    public final Future<Void> setForegroundAsync(ForegroundInfo info) {
        NotificationManager nm = appContext.getSystemService(NotificationManager.class);
        nm.notify(info.getNotificationId(), info.getNotification());
        foregroundId = info.getNotificationId();
        return CompletableFuture.completedFuture(null);
    }

    public abstract Future<Result> startWork();

    public abstract static class Result {
        final boolean succeeded;

        Result(boolean succeeded) {
            this.succeeded = succeeded;
        }

        public static Result success() {
            return new Success();
        }

        public static Result failure() {
            return new Failure();
        }

        public static final class Success extends Result {
            public Success() {
                super(true);
            }
        }

        public static final class Failure extends Result {
            public Failure() {
                super(false);
            }
        }
    }
}
