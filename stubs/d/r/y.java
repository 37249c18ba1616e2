// Stand-in for androidx.lifecycle.ViewModel under its shortened name: a() is onCleared.
package d.r;

import androidx.lifecycle.ViewModel;

public abstract class y extends ViewModel {
    public void a() {
        onCleared();
    }
}
