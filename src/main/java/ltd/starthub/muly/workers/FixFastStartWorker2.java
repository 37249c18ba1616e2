/*
 * Passes the "input" and "output" paths to o.a.a.a.a and reports success if that call returns
 * without throwing.
 */
package ltd.starthub.muly.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;

public class FixFastStartWorker2 extends Worker {
    public FixFastStartWorker2(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        // Get parameters
        final String input = getInputData().getString("input");
        final String output = getInputData().getString("output");

        try {
            o.a.a.a.a(new File(input), new File(output));

            return ListenableWorker.Result.success();
        } catch (Exception ignored) {
        }

        // Also reached when either input is missing, since new File(null) throws
        // NullPointerException.
        return ListenableWorker.Result.failure();
    }
}
