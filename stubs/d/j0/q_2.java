// Stand-in for androidx.work.WorkContinuation under its shortened name: b = then, a = enqueue.
package d.j0;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import java.util.ArrayList;
import java.util.List;

public class q_2 {
    private final WorkManager manager;
    private final List<WorkRequest> chain;

    public q_2(WorkManager manager, List<WorkRequest> chain) {
        this.manager = manager;
        this.chain = chain;
    }

    public q_2 b(OneTimeWorkRequest next) {
        List<WorkRequest> longer = new ArrayList<>(chain);
        longer.add(next);
        return new q_2(manager, longer);
    }

    public void a() {
        manager.enqueueChain(chain);
    }
}
