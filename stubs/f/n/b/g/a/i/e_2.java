// Stand-in for Play Core's TaskExecutors under its shortened name: a runs on the Android main thread.
package f.n.b.g.a.i;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class e_2 {
    public static final Executor a = run -> new Handler(Looper.getMainLooper()).post(run);
}
