// Stand-in for androidx.lifecycle.ViewModelStore: the view models of one activity or fragment.
package androidx.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
    /**
     * Public here; the library keeps this map private.
     */
    public final HashMap<String, ViewModel> map = new HashMap<>();

    public final void clear() {
        for (ViewModel model : map.values()) {
            model.onCleared();
        }
        map.clear();
    }
}
