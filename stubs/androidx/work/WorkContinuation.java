// Stand-in for androidx.work.WorkContinuation: requests run one after another.
package androidx.work;

import java.util.ArrayList;
import java.util.List;

public class WorkContinuation {
    private final WorkManager manager;
    private final List<WorkRequest> chain;

    public WorkContinuation(WorkManager manager, List<WorkRequest> chain) {
        this.manager = manager;
        this.chain = chain;
    }

    public WorkContinuation then(OneTimeWorkRequest next) {
        List<WorkRequest> longer = new ArrayList<>(chain);
        longer.add(next);
        return new WorkContinuation(manager, longer);
    }

    /**
     * Returns nothing, where WorkManager's enqueue returns an Operation.
     */
    public void enqueue() {
        manager.enqueueChain(chain);
    }
}
