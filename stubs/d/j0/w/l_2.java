// Stand-in for androidx.work.impl.WorkManagerImpl under its shortened name: d = getInstance (one per application), b = enqueue, a = beginWith, e = getWorkInfoByIdLiveData.
package d.j0.w;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkInfo;
import androidx.work.WorkRequest;

import d.j0.q_2;

import java.util.Collections;
import java.util.UUID;

public class l_2 extends WorkManager {
    private static l_2 instance;

    private l_2(Context appContext) {
        super(appContext);
    }

    public static synchronized l_2 d(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new l_2(app);
        }
        return instance;
    }

    public void b(WorkRequest request) {
        enqueue(request);
    }

    public q_2 a(OneTimeWorkRequest first) {
        return new q_2(this, Collections.singletonList(first));
    }

    public LiveData<WorkInfo> e(UUID id) {
        return getWorkInfoByIdLiveData(id);
    }
}
