// Stand-in for androidx.work.WorkerParameters: the id and input the work runner hands a worker.
package androidx.work;

import java.util.UUID;

public final class WorkerParameters {
    private final UUID id;
    private final Data input;

    public WorkerParameters(UUID id, Data input) {
        this.id = id;
        this.input = input;
    }

    public UUID getId() {
        return id;
    }

    public Data getInputData() {
        return input;
    }
}
