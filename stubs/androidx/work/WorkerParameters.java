// Stand-in for androidx.work.WorkerParameters: the id and input the work runner hands a worker.
package androidx.work;

import java.util.UUID;

public final class WorkerParameters {
    private final UUID id;
    private final d.j0.e_2 input;

    public WorkerParameters(UUID id, d.j0.e_2 input) {
        this.id = id;
        this.input = input;
    }

    public UUID getId() {
        return id;
    }

    public d.j0.e_2 getInputData() {
        return input;
    }
}
