// Stand-in for androidx.lifecycle.LiveData: holds a value and hands each new one to the observers
// whose owner is at least started; f(owner, observer) and d() are its shortened observe and getValue.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private static final Object NOT_SET = new Object();
    private final Map<Observer<? super T>, Binding> observers = new LinkedHashMap<>();
    private Object value = NOT_SET;
    private int version;
    private int activeCount;

    public LiveData() {
    }

    public LiveData(T initial) {
        value = initial;
        version = 1;
    }

    private final class Binding implements Runnable {
        final LifecycleOwner owner;
        final Observer<? super T> observer;
        int lastVersion;
        boolean active;

        Binding(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        boolean shouldBeActive() {
            return owner == null || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        @Override
        public void run() {
            if (owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
                return;
            }
            setActive(shouldBeActive());
        }

        void setActive(boolean nowActive) {
            if (nowActive == active) {
                return;
            }
            active = nowActive;
            changeActiveCount(nowActive ? 1 : -1);
            if (active) {
                dispatch(this);
            }
        }
    }

    private void changeActiveCount(int change) {
        boolean wasActive = activeCount > 0;
        activeCount += change;
        if (!wasActive && activeCount > 0) {
            onActive();
        } else if (wasActive && activeCount == 0) {
            onInactive();
        }
    }

    @SuppressWarnings("unchecked")
    private void dispatch(Binding binding) {
        if (!binding.active || value == NOT_SET || binding.lastVersion >= version) {
            return;
        }
        if (!binding.shouldBeActive()) {
            binding.setActive(false);
            return;
        }
        binding.lastVersion = version;
        binding.observer.onChanged((T) value);
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // A repeated observer is silently ignored, even with another owner, where androidx throws
        // IllegalArgumentException for a different lifecycle.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED || observers.containsKey(observer)) {
            return;
        }
        Binding binding = new Binding(owner, observer);
        observers.put(observer, binding);
        owner.getLifecycle().addListener(binding);
        binding.run();
    }

    @SuppressWarnings("unchecked")
    public void f(LifecycleOwner owner, Observer observer) {
        observe(owner, observer);
    }

    public void observeForever(Observer<? super T> observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        Binding binding = new Binding(null, observer);
        observers.put(observer, binding);
        binding.setActive(true);
    }

    public void removeObserver(Observer<? super T> observer) {
        Binding binding = observers.remove(observer);
        if (binding != null) {
            if (binding.owner != null) {
                binding.owner.getLifecycle().removeListener(binding);
            }
            binding.setActive(false);
        }
    }

    public void removeObservers(LifecycleOwner owner) {
        for (Binding binding : observers.values().toArray(new LiveData.Binding[0])) {
            // Owners are matched by their Lifecycle, not by owner identity as androidx does. So
            // separate owner objects over one Lifecycle count as the same owner.
            if (binding.owner != null && binding.owner.getLifecycle() == owner.getLifecycle()) {
                removeObserver(binding.observer);
            }
        }
    }

    protected void setValue(T newValue) {
        value = newValue;
        version++;
        for (Binding binding : observers.values().toArray(new LiveData.Binding[0])) {
            dispatch(binding);
        }
    }

    protected void postValue(T newValue) {
        // On the main thread the value is set at once, and each background post is delivered
        // separately. androidx always posts and keeps only the latest pending value.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(newValue);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> setValue(newValue));
        }
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return value == NOT_SET ? null : (T) value;
    }

    public T d() {
        return getValue();
    }

    public boolean hasActiveObservers() {
        return activeCount > 0;
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }
}
