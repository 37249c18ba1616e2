// Stand-in for androidx.navigation.NavDestination: one screen of the navigation graph, with its
// fragment class, default arguments and actions.
package androidx.navigation;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class NavDestination {
    public static final class Action {
        public int destination;
        public int popUpTo;
        public boolean popUpToInclusive;
    }

    final int id;
    final String className;
    final Bundle defaultArguments = new Bundle();
    final Map<Integer, Action> actions = new HashMap<>();

    NavDestination(int id, String className) {
        this.id = id;
        this.className = className;
    }

    public int getId() {
        return id;
    }

    public String getClassName() {
        return className;
    }
}
