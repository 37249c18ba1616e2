// Stand-in for androidx.work.WorkInfo: a work request's state.
package androidx.work;

public final class WorkInfo {
    private final State state;

    /**
     * Holds only the state, without the real id, tags or output data.
     */
    public WorkInfo(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }

    public enum State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED;

        public boolean isFinished() {
            return this == SUCCEEDED || this == FAILED || this == CANCELLED;
        }
    }
}
