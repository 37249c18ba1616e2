// Stand-in for androidx.work.OneTimeWorkRequest under its shortened name: b(Class) = from; n_2.a = its Builder(Class).
package d.j0;

import androidx.work.Data;
import androidx.work.ListenableWorker;

public class n_2 extends t_2 {
    protected n_2(Class<? extends ListenableWorker> workerClass, Data input) {
        super(workerClass, input);
    }

    public static n_2 b(Class<? extends ListenableWorker> workerClass) {
        return new n_2(workerClass, null);
    }

    public static class a extends t_2.a {
        public a(Class<? extends ListenableWorker> workerClass) {
            super(workerClass);
        }

        @Override
        public t_2 a() {
            return new n_2(workerClass, b.e);
        }
    }
}
