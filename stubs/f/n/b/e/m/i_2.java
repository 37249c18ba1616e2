// Stand-in for Play services' Task under its shortened name: a result or a failure, with completion
// listeners run on the main thread. Not generic: the code uses it raw and k(Class) must throw X.
package f.n.b.e.m;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class i_2 {
    private boolean complete;
    private Object result;
    private Exception failure;
    private final List<c_2> listeners = new ArrayList<>();

    public synchronized void setResult(Object r) {
        result = r;
        finish();
    }

    public synchronized void setException(Exception e) {
        failure = e;
        finish();
    }

    private void finish() {
        complete = true;
        for (c_2 l : listeners) {
            post(l);
        }
        listeners.clear();
    }

    private void post(c_2 l) {
        new Handler(Looper.getMainLooper()).post(() -> l.a(this));
    }

    public synchronized boolean isSuccessful() {
        return complete && failure == null;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return failure;
    }

    /**
     * Play services throws RuntimeExecutionException for other failures and throws on an
     * unfinished task rather than returning null.
     */
    public synchronized <X extends Throwable> Object k(Class<X> type) throws X {
        if (type.isInstance(failure)) {
            throw type.cast(failure);
        }
        if (failure != null) {
            throw new IllegalStateException(failure);
        }
        return result;
    }

    /**
     * Activity ignored; Play services drops the listener once that activity stops.
     */
    public synchronized i_2 b(Activity activity, c_2 listener) {
        if (complete) {
            post(listener);
        } else {
            listeners.add(listener);
        }
        return this;
    }
}
