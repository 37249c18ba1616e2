// Stand-in for androidx.navigation.NavBackStackEntry: a destination, its arguments and fragment.
package androidx.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class NavBackStackEntry {
    final NavDestination destination;
    final Bundle arguments;
    /**
     * The library's NavBackStackEntry has no such field.
     */
    public final Fragment fragment;

    NavBackStackEntry(NavDestination destination, Bundle arguments, Fragment fragment) {
        this.destination = destination;
        this.arguments = arguments;
        this.fragment = fragment;
    }

    public NavDestination getDestination() {
        return destination;
    }

    public Bundle getArguments() {
        return arguments;
    }
}
