/*
 * Runs a UrlPrefetchTask on a single-thread executor of its own and waits at most five seconds for
 * it to finish. Timeouts, interrupts and failures inside the task are all swallowed. In every case
 * the future is then cancelled with interruption and the executor is shut down, so it takes no
 * further work.
 */
package app.media.util;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TimedPrefetchTask implements Runnable {
    public final f.h.a.f_2 resolver;
    public final String url;

    public TimedPrefetchTask(f.h.a.f_2 resolver, String url) {
        this.resolver = resolver;
        this.url = url;
    }

    @Override
    public final void run() {
        f.h.a.f_2 urlResolver = this.resolver;
        String sourceUrl = this.url;
        // A new executor is created for each run, so each fetch gets its own thread and its own
        // cancellable future.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<?> future = executor.submit(new UrlPrefetchTask(urlResolver, sourceUrl));

        // Gives the prefetch five seconds, then cancels it.
        try {
            future.get(5L, TimeUnit.SECONDS);
        } catch (TimeoutException | InterruptedException | ExecutionException ignored) {
        } finally {
            // After a normal finish this cancel has no effect; it matters only when the wait ended
            // early.
            future.cancel(true);
            executor.shutdown();
        }

    }
}
