// Stand-in for androidx.arch.core.executor.ArchTaskExecutor: the shared background and main-thread
// executors.
package androidx.arch.core.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Has only the two static executors, without the real getInstance() or setDelegate().
 */
public class ArchTaskExecutor {
    private static final Executor IO = Executors.newFixedThreadPool(4);
    private static final Executor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);

    public static Executor getIOThreadExecutor() {
        return IO;
    }

    public static Executor getMainThreadExecutor() {
        return MAIN;
    }
}
