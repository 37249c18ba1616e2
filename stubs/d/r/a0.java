// Stand-in for androidx.lifecycle.ViewModelStore under its shortened name: a is its map.
package d.r;

import androidx.lifecycle.ViewModelStore;

import java.util.HashMap;

public class a0 extends ViewModelStore {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final HashMap<String, y> a = (HashMap) map;
}
