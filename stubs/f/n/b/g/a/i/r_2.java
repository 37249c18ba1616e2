// Stand-in for Play Core's Task under its shortened name: success listeners run on their executor once
// it succeeds.
package f.n.b.g.a.i;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class r_2<T> {
    private boolean complete;
    private T result;
    private Exception failure;
    private final List<Runnable> pending = new ArrayList<>();

    synchronized void complete(T r, Exception e) {
        // A second completion is dropped silently here, whereas Play Core's task throws
        // IllegalStateException when a finished task is completed again.
        if (complete) {
            return;
        }
        complete = true;
        result = r;
        failure = e;
        for (Runnable run : pending) {
            run.run();
        }
        pending.clear();
    }

    public synchronized r_2<T> b(Executor executor, c_2<? super T> listener) {
        Runnable run = () -> {
            if (failure == null) {
                executor.execute(() -> listener.a(result));
            }
        };
        if (complete) {
            run.run();
        } else {
            pending.add(run);
        }
        return this;
    }
}
