// Stand-in for androidx.work.WorkManager: runs requests on background threads, chains one after another (a failed step fails the rest), reports states through LiveData.
package androidx.work;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class WorkManager {
    private static final String ACTION_CANCEL = "androidx.work.CANCEL";
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "work");
        t.setDaemon(true);
        return t;
    });
    private static WorkManager instance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Requests and their states live only in these in-memory maps, so none survive the process,
     * unlike WorkManager, which stores them in a database and reschedules them.
     */
    private final Map<UUID, Work> works = new HashMap<>();
    private final Map<UUID, MutableLiveData<WorkInfo>> infos = new HashMap<>();

    private static final class Work {
        final WorkRequest request;
        WorkInfo.State state;
        Work next;
        Future<ListenableWorker.Result> future;

        Work(WorkRequest request) {
            this.request = request;
        }
    }

    private WorkManager(Context appContext) {
        context = appContext;
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                cancelWorkById(UUID.fromString(intent.getData().getSchemeSpecificPart()));
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_CANCEL);
        filter.addDataScheme("work");
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static synchronized WorkManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new WorkManager(app);
        }
        return instance;
    }

    public void enqueue(WorkRequest request) {
        enqueueChain(Collections.singletonList(request));
    }

    public WorkContinuation beginWith(OneTimeWorkRequest work) {
        return new WorkContinuation(this, Collections.singletonList(work));
    }

    public synchronized void enqueueChain(List<? extends WorkRequest> chain) {
        Work first = null;
        Work prev = null;
        for (WorkRequest request : chain) {
            Work work = new Work(request);
            works.put(request.getId(), work);
            if (prev == null) {
                first = work;
                set(work, WorkInfo.State.ENQUEUED);
            } else {
                prev.next = work;
                set(work, WorkInfo.State.BLOCKED);
            }
            prev = work;
        }
        if (first != null) {
            Work start = first;
            EXECUTOR.execute(() -> run(start));
        }
    }

    public synchronized LiveData<WorkInfo> getWorkInfoByIdLiveData(UUID id) {
        // An id that was never enqueued gets LiveData that never receives a value here, whereas
        // WorkManager's LiveData emits null for it.
        return infos.computeIfAbsent(id, k -> new MutableLiveData<>());
    }

    public synchronized void cancelWorkById(UUID id) {
        Work work = works.get(id);
        if (work == null || work.state.isFinished()) {
            return;
        }
        if (work.future != null) {
            work.future.cancel(true);
        }
        for (Work w = work; w != null; w = w.next) {
            set(w, WorkInfo.State.CANCELLED);
        }
    }

    public PendingIntent createCancelPendingIntent(UUID id) {
        // The cancel intent is a broadcast to the receiver that the constructor registers, whereas
        // WorkManager's own cancel intent is a PendingIntent that starts its foreground service.
        Intent intent = new Intent(ACTION_CANCEL, Uri.parse("work:" + id)).setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void run(Work work) {
        ListenableWorker worker = null;
        ListenableWorker.Result result = null;
        boolean cancelled = false;
        try {
            synchronized (this) {
                if (work.state != WorkInfo.State.ENQUEUED) {
                    return;
                }
                set(work, WorkInfo.State.RUNNING);
            }
            WorkRequest request = work.request;
            worker = request.getWorkerClass().getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, new WorkerParameters(request.getId(), request.getInputData()));
            Future<ListenableWorker.Result> future = worker.startWork();
            synchronized (this) {
                work.future = future;
                if (work.state == WorkInfo.State.CANCELLED) {
                    future.cancel(true);
                }
            }
            Object value = future.get();
            result = value instanceof ListenableWorker.Result ? (ListenableWorker.Result) value : null;
        } catch (CancellationException stop) {
            cancelled = true;
        } catch (Throwable failed) {
            result = null;
        } finally {
            if (worker != null && worker.foregroundId != 0) {
                context.getSystemService(NotificationManager.class).cancel(worker.foregroundId);
            }
        }
        finish(work, result, cancelled);
    }

    private synchronized void finish(Work work, ListenableWorker.Result result, boolean cancelled) {
        if (work.state != WorkInfo.State.RUNNING) {
            return;
        }
        if (cancelled) {
            cancelWorkById(work.request.getId());
            return;
        }
        boolean ok = result != null && result.succeeded;
        set(work, ok ? WorkInfo.State.SUCCEEDED : WorkInfo.State.FAILED);
        Work next = work.next;
        if (ok && next != null) {
            set(next, WorkInfo.State.ENQUEUED);
            EXECUTOR.execute(() -> run(next));
        } else {
            for (Work w = next; w != null; w = w.next) {
                set(w, WorkInfo.State.FAILED);
            }
        }
    }

    private void set(Work work, WorkInfo.State state) {
        work.state = state;
        WorkInfo info = new WorkInfo(state);
        MutableLiveData<WorkInfo> live = (MutableLiveData<WorkInfo>) getWorkInfoByIdLiveData(work.request.getId());
        main.post(() -> live.setValue(info));
    }
}
