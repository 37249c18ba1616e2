// Stand-in for androidx.work.WorkRequest: a worker class to run, its input and its id.
package androidx.work;

import java.util.UUID;

public abstract class WorkRequest {
    private final UUID id = UUID.randomUUID();
    private final Class<? extends ListenableWorker> workerClass;
    private final Data input;

    protected WorkRequest(Class<? extends ListenableWorker> workerClass, Data input) {
        this.workerClass = workerClass;
        this.input = input != null ? input : new Data(new java.util.HashMap<>());
    }

    public UUID getId() {
        return id;
    }

    public Class<? extends ListenableWorker> getWorkerClass() {
        return workerClass;
    }

    public Data getInputData() {
        return input;
    }
}
