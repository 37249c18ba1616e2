// Stand-in for androidx.fragment.app.Fragment: a screen part with its own view and lifecycle, moved
// through its states by its FragmentManager.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner {
    static final int INITIALIZING = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;

    static Fragment inflating;
    int state = INITIALIZING;
    int maxState = RESUMED;
    FragmentManager manager;
    FragmentManager childManager;
    ViewGroup container;
    String tag;
    int id;
    private Bundle arguments;
    private View view;
    private final Lifecycle lifecycle = new Lifecycle();
    private Lifecycle viewLifecycle;
    private final d.r.a0 viewModelStore = new d.r.a0();

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public final Bundle requireArguments() {
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return arguments;
    }

    public final FragmentActivity getActivity() {
        return manager == null ? null : manager.activity;
    }

    public final FragmentActivity requireActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public Context getContext() {
        return getActivity();
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public View getView() {
        return view;
    }

    public final boolean isAdded() {
        return manager != null;
    }

    public final String getTag() {
        return tag;
    }

    public final int getId() {
        return id;
    }

    public final FragmentManager getChildFragmentManager() {
        if (childManager == null) {
            childManager = new FragmentManager(null, this);
        }
        return childManager;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycle == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        Lifecycle current = viewLifecycle;
        // A new owner object is made on each call, where androidx returns the same view
        // LifecycleOwner for the view's whole life.
        return () -> current;
    }

    @Override
    public d.r.a0 getViewModelStore() {
        return viewModelStore;
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        requireActivity().startActivityFromFragment(this, intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    void moveTo(int target) {
        while (state < target) {
            state++;
            switch (state) {
                case CREATED:
                    // savedInstanceState is always null here, since unlike androidx this stub
                    // never saves or restores fragment state.
                    onCreate(null);
                    lifecycle.setCurrentState(Lifecycle.State.CREATED);
                    break;
                case VIEW_CREATED:
                    // onCreateView runs only when the fragment has a container. androidx calls it
                    // for every fragment that reaches this state, container or not.
                    if (container != null) {
                        Fragment outer = inflating;
                        inflating = this;
                        View view = onCreateView(LayoutInflater.from(requireContext()), container, null);
                        inflating = outer;
                        if (view != null) {
                            this.view = view;
                            viewLifecycle = new Lifecycle();
                            viewLifecycle.setCurrentState(Lifecycle.State.CREATED);
                            container.addView(view);
                            onViewCreated(view, null);
                        }
                    }
                    break;
                case STARTED:
                    onStart();
                    lifecycle.setCurrentState(Lifecycle.State.STARTED);
                    setViewState(Lifecycle.State.STARTED);
                    break;
                default:
                    onResume();
                    lifecycle.setCurrentState(Lifecycle.State.RESUMED);
                    setViewState(Lifecycle.State.RESUMED);
                    break;
            }
            dispatchChildren();
        }
        while (state > target) {
            int from = state--;
            dispatchChildren();
            switch (from) {
                case RESUMED:
                    setViewState(Lifecycle.State.STARTED);
                    lifecycle.setCurrentState(Lifecycle.State.STARTED);
                    onPause();
                    break;
                case STARTED:
                    setViewState(Lifecycle.State.CREATED);
                    lifecycle.setCurrentState(Lifecycle.State.CREATED);
                    onStop();
                    break;
                case VIEW_CREATED:
                    if (view != null) {
                        setViewState(Lifecycle.State.DESTROYED);
                        onDestroyView();
                        container.removeView(view);
                        view = null;
                        viewLifecycle = null;
                    }
                    break;
                default:
                    lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
                    onDestroy();
                    // The store is cleared on every destroy, where androidx keeps fragment view
                    // models across configuration changes.
                    viewModelStore.clear();
                    break;
            }
        }
    }

    private void setViewState(Lifecycle.State viewState) {
        if (viewLifecycle != null) {
            viewLifecycle.setCurrentState(viewState);
        }
    }

    private void dispatchChildren() {
        if (childManager != null) {
            childManager.dispatch();
        }
    }
}
