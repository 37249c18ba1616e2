// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter.Completer under its shortened name: a = set, d = setException, b = setCancelled.
package d.g.a;

import java.util.concurrent.CompletableFuture;

public final class b {
    private final CompletableFuture<Object> future = new CompletableFuture<>();

    public CompletableFuture<Object> future() {
        return future;
    }

    public boolean a(Object value) {
        return future.complete(value);
    }

    public boolean d(Throwable t) {
        return future.completeExceptionally(t);
    }

    public boolean b() {
        return future.cancel(false);
    }
}
