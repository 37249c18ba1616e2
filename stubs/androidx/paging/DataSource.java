// Stand-in for androidx.paging.DataSource: a source of pages that can be invalidated once, telling its callbacks so a new one gets made.
package androidx.paging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DataSource<K, V> {
    private final AtomicBoolean invalid = new AtomicBoolean();
    private final List<InvalidatedCallback> callbacks = new CopyOnWriteArrayList<>();

    public interface InvalidatedCallback {
        void onInvalidated();
    }

    /**
     * An interface here, so a lambda fits, while the library's Factory is an abstract class.
     */
    public interface Factory<K, V> {
        DataSource<K, V> create();
    }

    public void invalidate() {
        if (invalid.compareAndSet(false, true)) {
            for (InvalidatedCallback callback : callbacks) {
                callback.onInvalidated();
            }
        }
    }

    public boolean isInvalid() {
        return invalid.get();
    }

    public void addInvalidatedCallback(InvalidatedCallback callback) {
        callbacks.add(callback);
    }

    public void removeInvalidatedCallback(InvalidatedCallback callback) {
        callbacks.remove(callback);
    }
}
