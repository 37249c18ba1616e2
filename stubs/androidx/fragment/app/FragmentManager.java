// Stand-in for androidx.fragment.app.FragmentManager: adds fragments into container views and keeps
// each one in step with its host (the activity or a parent fragment).
package androidx.fragment.app;

import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity activity;
    final Fragment parent;
    private final List<Fragment> fragments = new ArrayList<>();

    FragmentManager(FragmentActivity activity, Fragment parent) {
        this.activity = activity != null ? activity : parent.manager.activity;
        this.parent = parent;
    }

    public void add(ViewGroup container, Fragment fragment, String tag) {
        fragment.manager = this;
        fragment.container = container;
        fragment.id = container == null ? 0 : container.getId();
        fragment.tag = tag;
        fragments.add(fragment);
        fragment.moveTo(targetFor(fragment));
    }

    public void replace(ViewGroup container, Fragment fragment, String tag) {
        for (Fragment old : new ArrayList<>(fragments)) {
            if (old.container == container) {
                remove(old);
            }
        }
        add(container, fragment, tag);
    }

    public void remove(Fragment fragment) {
        if (fragments.remove(fragment)) {
            fragment.moveTo(Fragment.INITIALIZING);
            fragment.manager = null;
        }
    }

    public Fragment findFragmentById(int id) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).id == id) {
                return fragments.get(i);
            }
        }
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        // The search runs oldest first, so with duplicate tags the earliest fragment wins.
        // androidx searches newest first, as findFragmentById does here.
        for (Fragment fragment : fragments) {
            if (tag != null && tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(fragments);
    }

    public void setMaxLifecycle(Fragment fragment, Lifecycle.State max) {
        // Any state other than RESUMED or STARTED becomes CREATED, where androidx rejects
        // DESTROYED.
        fragment.maxState = max == Lifecycle.State.RESUMED ? Fragment.RESUMED
                : max == Lifecycle.State.STARTED ? Fragment.STARTED : Fragment.CREATED;
        if (fragments.contains(fragment)) {
            fragment.moveTo(targetFor(fragment));
        }
    }

    void dispatch() {
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.moveTo(targetFor(fragment));
        }
    }

    private int targetFor(Fragment fragment) {
        int host;
        if (parent != null) {
            host = parent.state;
        } else {
            switch (activity.getLifecycle().getCurrentState()) {
                case CREATED:
                    host = Fragment.VIEW_CREATED;
                    break;
                case STARTED:
                    host = Fragment.STARTED;
                    break;
                case RESUMED:
                    host = Fragment.RESUMED;
                    break;
                default:
                    host = Fragment.INITIALIZING;
                    break;
            }
        }
        return Math.min(host, fragment.maxState);
    }
}
