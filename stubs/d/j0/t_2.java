// Stand-in for androidx.work.WorkRequest under its shortened name: field a = the id; t_2.a is its Builder.
package d.j0;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkRequest;

import java.util.UUID;

public abstract class t_2 extends WorkRequest {
    public final UUID a;

    protected t_2(Class<? extends ListenableWorker> workerClass, Data input) {
        super(workerClass, input);
        a = getId();
    }

    public abstract static class a {
        public final Spec b = new Spec();
        protected final Class<? extends ListenableWorker> workerClass;

        protected a(Class<? extends ListenableWorker> workerClass) {
            this.workerClass = workerClass;
        }

        public abstract t_2 a();
    }

    public static final class Spec {
        public Data e;
    }
}
