// Stand-in for androidx.lifecycle.ViewModelProvider under its shortened name: a(Class) is get.
package d.r;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

public class z extends androidx.lifecycle.ViewModelProvider {
    public z(ViewModelStoreOwner owner) {
        super(owner);
    }

    public <T extends ViewModel> T a(Class<T> modelClass) {
        return get(modelClass);
    }
}
