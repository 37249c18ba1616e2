// Stand-in for androidx.lifecycle.ViewModelProvider under its shortened name: a(Class) is get; b is the Factory (a makes the model), c_2 the KeyedFactory, e_2 the OnRequeryFactory.
package d.r;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

public class z extends androidx.lifecycle.ViewModelProvider {
    public interface b {
        <T extends y> T a(Class<T> modelClass);
    }

    public interface c_2 {
        y c(String key, Class<?> modelClass);
    }

    public interface e_2 {
        void b(y model);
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
