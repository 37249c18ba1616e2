// Stand-in for androidx.work.Worker: a ListenableWorker whose doWork() runs on the work thread.
package androidx.work;

import android.content.Context;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public abstract class Worker extends ListenableWorker {
    public Worker(Context context, WorkerParameters params) {
        super(context, params);
    }

    public abstract Result doWork();

    @Override
    public final Future<Result> startWork() {
        // Here doWork runs on the caller's thread, whereas androidx.work runs it on the worker's
        // background executor.
        return CompletableFuture.completedFuture(doWork());
    }
}
