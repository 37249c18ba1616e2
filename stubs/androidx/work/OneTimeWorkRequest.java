// Stand-in for androidx.work.OneTimeWorkRequest and its Builder.
package androidx.work;

public class OneTimeWorkRequest extends WorkRequest {
    private OneTimeWorkRequest(Class<? extends ListenableWorker> workerClass, Data input) {
        super(workerClass, input);
    }

    public static OneTimeWorkRequest from(Class<? extends ListenableWorker> workerClass) {
        return new OneTimeWorkRequest(workerClass, null);
    }

    /**
     * Only input data can be set, with no constraints, tags, delay or backoff as in WorkManager.
     */
    public static final class Builder {
        private final Class<? extends ListenableWorker> workerClass;
        private Data input;

        public Builder(Class<? extends ListenableWorker> workerClass) {
            this.workerClass = workerClass;
        }

        public Builder setInputData(Data inputData) {
            input = inputData;
            return this;
        }

        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(workerClass, input);
        }
    }
}
