/*
 * Asynchronous WorkManager job handled entirely by VideoTrimResolver. CallbackToFutureAdapter
 * turns the resolver's completer into the returned future, so the resolver decides success or
 * failure.
 */
package ltd.starthub.muly.workers;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.media.work.VideoTrimResolver;

import java.util.concurrent.Future;

public class VideoTrimmerWorker3 extends ListenableWorker {
    public VideoTrimmerWorker3(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Future<ListenableWorker.Result> startWork() {
        return CallbackToFutureAdapter.getFuture(new VideoTrimResolver(this));
    }
}
