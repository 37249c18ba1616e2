// Stand-in for androidx.core.app.ShareCompat.IntentBuilder under its shortened name: a is the intent
// being built, a() gives it.
package d.j.b;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

public class r_2 {
    public final Intent a = new Intent(Intent.ACTION_SEND);

    public r_2(Activity activity, ComponentName caller) {
        a.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
        a.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", caller);
    }

    public Intent a() {
        return a;
    }
}
