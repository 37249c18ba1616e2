// Stand-in for androidx.core.content.ContextCompat under its shortened name: b is getColor, a_2.a the service names by class for systems before API 23.
package d.j.c;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.Map;

public class a {
    public static int b(Context context, int colorRes) {
        return context.getColor(colorRes);
    }

    public static final class a_2 {
        /**
         * Only InputMethodManager is mapped here, where the real table lists many system services.
         */
        public static final Map<Class<?>, String> a = Map.of(InputMethodManager.class, Context.INPUT_METHOD_SERVICE);
    }
}
