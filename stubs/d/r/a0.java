// Stand-in for androidx.lifecycle.ViewModelStore under its shortened name: a is its map.
package d.r;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import java.util.HashMap;

public class a0 extends ViewModelStore {
    public final HashMap<String, ViewModel> a = map;
}
