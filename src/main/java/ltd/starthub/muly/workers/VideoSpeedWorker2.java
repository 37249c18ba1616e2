/*
 * Asynchronous WorkManager job handled entirely by VideoSpeedResolver2. startWork only wraps the
 * resolver with CallbackToFutureAdapter, and the job ends when the resolver sets or fails its
 * completer.
 */
package ltd.starthub.muly.workers;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.media.work.VideoSpeedResolver2;

import java.util.concurrent.Future;

public class VideoSpeedWorker2 extends ListenableWorker {
    public VideoSpeedWorker2(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Future<ListenableWorker.Result> startWork() {
        return CallbackToFutureAdapter.getFuture(new VideoSpeedResolver2(this));
    }
}
