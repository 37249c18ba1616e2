// Stand-in for androidx.lifecycle.ViewModel: state that outlives a screen's views.
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
