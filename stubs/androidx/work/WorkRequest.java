// Stand-in for androidx.work.WorkRequest: a worker class to run, its input and its id.
package androidx.work;

import java.util.UUID;

public abstract class WorkRequest {
    private final UUID id = UUID.randomUUID();
    private final Class<? extends ListenableWorker> workerClass;
    private final d.j0.e_2 input;

    protected WorkRequest(Class<? extends ListenableWorker> workerClass, d.j0.e_2 input) {
        this.workerClass = workerClass;
        this.input = input != null ? input : new d.j0.e_2(new java.util.HashMap<>());
    }

    public UUID getId() {
        return id;
    }

    public Class<? extends ListenableWorker> getWorkerClass() {
        return workerClass;
    }

    public d.j0.e_2 getInputData() {
        return input;
    }
}
