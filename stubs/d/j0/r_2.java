// Stand-in for androidx.work.WorkInfo under its shortened name: field b = the state, enum a = WorkInfo.State.
package d.j0;

import java.util.UUID;

public final class r_2 {
    private final UUID id;
    public final a b;
    private final e_2 output;

    public r_2(UUID id, a state, e_2 output) {
        this.id = id;
        this.b = state;
        this.output = output;
    }

    public UUID getId() {
        return id;
    }

    public a getState() {
        return b;
    }

    public e_2 getOutputData() {
        return output;
    }

    public enum a {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED;

        public boolean isFinished() {
            return this == SUCCEEDED || this == FAILED || this == CANCELLED;
        }
    }
}
