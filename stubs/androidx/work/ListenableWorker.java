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
    private volatile boolean stopped;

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

    public final Future<Void> setForegroundAsync(ForegroundInfo info) {
        NotificationManager nm = appContext.getSystemService(NotificationManager.class);
        nm.notify(info.getNotificationId(), info.getNotification());
        foregroundId = info.getNotificationId();
        return CompletableFuture.completedFuture(null);
    }

    void stop() {
        stopped = true;
        onStopped();
    }

    public void onStopped() {
    }

    public abstract Future<Result> startWork();

    public abstract static class Result {
        final boolean succeeded;
        final Data output;

        Result(boolean succeeded, Data output) {
            this.succeeded = succeeded;
            this.output = output;
        }

        public static Result success() {
            return new Success();
        }

        public static Result success(Data output) {
            return new Success(output);
        }

        public static Result failure() {
            return new Failure();
        }

        public Data getOutputData() {
            return output;
        }

        public static final class Success extends Result {
            public Success() {
                this(null);
            }

            public Success(Data output) {
                super(true, output);
            }
        }

        public static final class Failure extends Result {
            public Failure() {
                super(false, null);
            }
        }
    }
}
