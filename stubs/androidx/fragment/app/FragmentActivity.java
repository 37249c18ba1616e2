// Stand-in for androidx.fragment.app.FragmentActivity: an activity with a lifecycle, view models and
// a FragmentManager kept in step with it; backHandler, when set, takes system back first.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.function.BooleanSupplier;

public class FragmentActivity extends Activity implements LifecycleOwner, ViewModelStoreOwner {
    private final Lifecycle lifecycle = new Lifecycle();
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private final FragmentManager fragmentManager = new FragmentManager(this, null);
    private Fragment resultFragment;
    private int resultRequestCode = -1;
    /**
     * This is not part of androidx, which routes back presses through an OnBackPressedDispatcher.
     * Here a handler that returns true consumes the press.
     */
    public BooleanSupplier backHandler;

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        // Only one pending request is kept, so a second call replaces the first. androidx tracks
        // each fragment's request separately.
        resultFragment = fragment;
        resultRequestCode = requestCode;
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        moveTo(Lifecycle.State.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        moveTo(Lifecycle.State.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        moveTo(Lifecycle.State.RESUMED);
    }

    @Override
    protected void onPause() {
        moveTo(Lifecycle.State.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        moveTo(Lifecycle.State.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        moveTo(Lifecycle.State.DESTROYED);
        if (!isChangingConfigurations()) {
            viewModelStore.clear();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultFragment != null && requestCode == resultRequestCode) {
            Fragment fragment = resultFragment;
            resultFragment = null;
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (backHandler == null || !backHandler.getAsBoolean()) {
            super.onBackPressed();
        }
    }

    private void moveTo(Lifecycle.State state) {
        lifecycle.setCurrentState(state);
        fragmentManager.dispatch();
    }
}
