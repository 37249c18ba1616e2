// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter: getFuture runs the resolver with a completer and returns the future it completes.
package androidx.concurrent.futures;

import java.util.concurrent.Future;

public final class CallbackToFutureAdapter {
    private CallbackToFutureAdapter() {
    }

    @SuppressWarnings("unchecked")
    public static <T> Future<T> getFuture(d.g.a.d_2 resolver) {
        d.g.a.b completer = new d.g.a.b();
        try {
            resolver.a(completer);
        } catch (Exception e) {
            completer.d(e);
        }
        return (Future<T>) completer.future();
    }
}
