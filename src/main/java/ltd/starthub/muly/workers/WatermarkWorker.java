/*
 * Asynchronous WorkManager job handled entirely by WatermarkResolver. CallbackToFutureAdapter
 * turns the resolver's completer into the returned future, so the resolver decides success or
 * failure.
 */
package ltd.starthub.muly.workers;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.media.work.WatermarkResolver;

import java.util.concurrent.Future;

public class WatermarkWorker extends ListenableWorker {
    public WatermarkWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Future<ListenableWorker.Result> startWork() {
        return CallbackToFutureAdapter.getFuture(new WatermarkResolver(this));
    }
}
