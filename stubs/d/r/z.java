// Stand-in for androidx.lifecycle.ViewModelProvider under its shortened name: a(Class) is get; b is the Factory (a or create makes the model).
package d.r;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

public class z extends androidx.lifecycle.ViewModelProvider {
    public interface b {
        default <T extends y> T a(Class<T> modelClass) {
            return create(modelClass);
        }

        default <T extends y> T create(Class<T> modelClass) {
            return a(modelClass);
        }
    }

    public z(ViewModelStoreOwner owner) {
        super(owner);
    }

    @SuppressWarnings("unchecked")
    public z(a0 store, b factory) {
        super(store, new Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) factory.a((Class) modelClass);
            }
        });
    }

    public <T extends ViewModel> T a(Class<T> modelClass) {
        return get(modelClass);
    }
}
