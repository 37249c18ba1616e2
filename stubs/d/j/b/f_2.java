// Stand-in for androidx.lifecycle.Transformations under a shortened name: V is switchMap.
package d.j.b;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

public final class f_2 {
    public static <X, Y> LiveData<Y> V(LiveData<X> source, Function<X, LiveData<Y>> mapping) {
        return Transformations.switchMap(source, mapping);
    }
}
