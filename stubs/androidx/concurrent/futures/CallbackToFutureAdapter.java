// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter: getFuture runs the resolver with a completer and returns the future it completes.
package androidx.concurrent.futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public final class CallbackToFutureAdapter {
    private CallbackToFutureAdapter() {
    }

    /**
     * Returns a plain Future, not androidx's ListenableFuture. The object the resolver returns is
     * ignored, where androidx uses it in the future's toString.
     */
    public static <T> Future<T> getFuture(Resolver<T> resolver) {
        Completer<T> completer = new Completer<>();
        try {
            resolver.attachCompleter(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return completer.future;
    }

    public interface Resolver<T> {
        Object attachCompleter(Completer<T> completer) throws Exception;
    }

    public static final class Completer<T> {
        private final CompletableFuture<T> future = new CompletableFuture<>();

        public boolean set(T value) {
            return future.complete(value);
        }

        public boolean setException(Throwable t) {
            return future.completeExceptionally(t);
        }

        public boolean setCancelled() {
            return future.cancel(false);
        }
    }
}
