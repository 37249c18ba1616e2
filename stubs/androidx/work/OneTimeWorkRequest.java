// Stand-in for androidx.work.OneTimeWorkRequest: from(Class) makes a request with no input.
package androidx.work;

public class OneTimeWorkRequest extends d.j0.n_2 {
    private OneTimeWorkRequest(Class<? extends ListenableWorker> workerClass) {
        super(workerClass, null);
    }

    public static OneTimeWorkRequest from(Class<? extends ListenableWorker> workerClass) {
        return new OneTimeWorkRequest(workerClass);
    }
}
