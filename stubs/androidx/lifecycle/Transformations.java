// Stand-in for androidx.lifecycle.Transformations: switchMap follows the LiveData that each source
// value maps to, while the result is observed.
package androidx.lifecycle;

import androidx.arch.core.util.Function;

public class Transformations {
    public static <X, Y> LiveData<Y> switchMap(LiveData<X> source, Function<X, LiveData<Y>> mapping) {
        return new MutableLiveData<Y>() {
            final Observer<X> sourceObserver = x -> follow(mapping.apply(x));
            final Observer<Y> innerObserver = this::setValue;
            LiveData<Y> inner;

            void follow(LiveData<Y> next) {
                if (next == inner) {
                    return;
                }
                if (inner != null) {
                    inner.removeObserver(innerObserver);
                }
                inner = next;
                if (inner != null) {
                    inner.observeForever(innerObserver);
                }
            }

            @Override
            protected void onActive() {
                source.observeForever(sourceObserver);
            }

            @Override
            protected void onInactive() {
                source.removeObserver(sourceObserver);
                // Drops the inner source on going inactive, where MediatorLiveData would keep it.
                follow(null);
            }
        };
    }
}
