// Stand-in for androidx.navigation.NavBackStackEntry under its shortened name: b_3 is the
// destination, c its arguments.
package d.w;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;

public class f_2 {
    public final NavDestination b_3;
    public final Bundle c;
    public final Fragment fragment;

    public f_2(NavDestination destination, Bundle args, Fragment fragment) {
        this.b_3 = destination;
        this.c = args;
        this.fragment = fragment;
    }
}
