// Stand-in for ArchTaskExecutor's executors under a shortened name: e runs on the IO threads, d_4 on the main thread.
package d.c.a.a;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class a {
    public static final Executor e = ArchTaskExecutor.getIOThreadExecutor();
    public static final Executor d_4 = ArchTaskExecutor.getMainThreadExecutor();
}
