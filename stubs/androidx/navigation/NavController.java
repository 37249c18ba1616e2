// Stand-in for androidx.navigation.NavController: reads a navigation graph from res/xml and swaps
// fragments in the host's container as actions are taken. An activity started with a link opens the
// destination whose deep link matches it, over the start one.
package androidx.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class NavController {
    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments);
    }

    private final Deque<NavBackStackEntry> stack = new ArrayDeque<>();
    private final Collection<OnDestinationChangedListener> listeners = new ArrayList<>();
    private final Map<Integer, NavDestination> destinations = new HashMap<>();
    private final Map<Integer, NavDestination.Action> globalActions = new HashMap<>();
    private final Map<String, NavDestination> deepLinks = new LinkedHashMap<>();
    private final Context context;
    private int graphId;
    private int startDestination;
    private FragmentManager fragmentManager;
    private ViewGroup container;

    public NavController(Context context, int graphResId) {
        this.context = context;
        try (XmlResourceParser parser = context.getResources().getXml(graphResId)) {
            NavDestination current = null;
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.END_TAG && !"action".equals(parser.getName())
                        && !"argument".equals(parser.getName()) && !"deepLink".equals(parser.getName())) {
                    current = null;
                }
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                // A nested navigation element just overwrites the graph id and start destination
                // here, where the library builds it into a nested graph.
                if ("navigation".equals(tag)) {
                    graphId = reference(parser, "id");
                    startDestination = reference(parser, "startDestination");
                } else if ("action".equals(tag)) {
                    NavDestination.Action action = new NavDestination.Action();
                    action.destination = reference(parser, "destination");
                    action.popUpTo = reference(parser, "popUpTo");
                    action.popUpToInclusive = "true".equals(value(parser, "popUpToInclusive"));
                    (current != null ? current.actions : globalActions).put(reference(parser, "id"), action);
                } else if ("deepLink".equals(tag) && current != null) {
                    deepLinks.put(value(parser, "uri"), current);
                } else if ("argument".equals(tag) && current != null) {
                    String defaultValue = value(parser, "defaultValue");
                    if (defaultValue != null) {
                        current.defaultArguments.putString(value(parser, "name"), defaultValue);
                    }
                } else {
                    // Every other tag, activity included, becomes a destination whose name is
                    // later created as a Fragment, where the library starts an activity for
                    // activity destinations.
                    current = new NavDestination(reference(parser, "id"), value(parser, "name"));
                    destinations.put(current.id, current);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read navigation graph", e);
        }
    }

    private static int reference(XmlResourceParser parser, String name) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (name.equals(parser.getAttributeName(i))) {
                return parser.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }

    private static String value(XmlResourceParser parser, String name) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (name.equals(parser.getAttributeName(i))) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    public void attach(FragmentManager manager, ViewGroup view) {
        fragmentManager = manager;
        container = view;
        if (stack.isEmpty()) {
            show(destinations.get(startDestination), null);
            Uri link = context instanceof Activity ? ((Activity) context).getIntent().getData() : null;
            if (link != null) {
                handleDeepLink(link);
            }
        }
    }

    public void handleDeepLink(Uri link) {
        for (Map.Entry<String, NavDestination> deepLink : deepLinks.entrySet()) {
            Uri pattern = Uri.parse(deepLink.getKey());
            // Only an exact match without the query counts here: the library's path and query
            // placeholders such as {id} are not filled, and numeric values become ints instead of
            // following argType.
            if (pattern.buildUpon().clearQuery().build().equals(link.buildUpon().clearQuery().build())) {
                Bundle args = new Bundle();
                for (String name : pattern.getQueryParameterNames()) {
                    String value = link.getQueryParameter(name);
                    if (value != null && value.matches("-?\\d{1,9}")) {
                        args.putInt(name, Integer.parseInt(value));
                    } else {
                        args.putString(name, value);
                    }
                }
                show(deepLink.getValue(), args);
                return;
            }
        }
    }

    public NavBackStackEntry getCurrentBackStackEntry() {
        return stack.peekLast();
    }

    public NavDestination getCurrentDestination() {
        return stack.isEmpty() ? null : stack.peekLast().destination;
    }

    public void navigate(NavDirections directions) {
        navigate(directions.getActionId(), directions.getArguments());
    }

    public void navigate(int resId, Bundle args) {
        NavDestination current = getCurrentDestination();
        NavDestination.Action action = current != null ? current.actions.get(resId) : null;
        if (action == null) {
            action = globalActions.get(resId);
        }
        int target = action != null ? action.destination : resId;
        NavDestination destination = destinations.get(target);
        if (destination == null) {
            throw new IllegalArgumentException("Navigation action/destination "
                    + resId + " cannot be found from the current destination " + current);
        }
        if (action != null && action.popUpTo != 0) {
            while (!stack.isEmpty() && (action.popUpTo == graphId || stack.peekLast().destination.id != action.popUpTo)) {
                fragmentManager.remove(stack.removeLast().fragment);
            }
            if (action.popUpToInclusive && !stack.isEmpty()) {
                fragmentManager.remove(stack.removeLast().fragment);
            }
        }
        show(destination, args);
    }

    private void show(NavDestination destination, Bundle args) {
        Bundle arguments = new Bundle(destination.defaultArguments);
        if (args != null) {
            arguments.putAll(args);
        }
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(destination.className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + destination.className, e);
        }
        fragment.setArguments(arguments);
        if (!stack.isEmpty()) {
            // The library's fragment navigator replaces the shown fragment, while here the new one
            // is added over it and the old one is only capped at CREATED.
            fragmentManager.setMaxLifecycle(stack.peekLast().fragment, Lifecycle.State.CREATED);
        }
        stack.addLast(new NavBackStackEntry(destination, arguments, fragment));
        fragmentManager.add(container, fragment, null);
        notifyListeners();
    }

    public boolean popBackStack() {
        if (stack.size() < 2) {
            return false;
        }
        fragmentManager.remove(stack.removeLast().fragment);
        fragmentManager.setMaxLifecycle(stack.peekLast().fragment, Lifecycle.State.RESUMED);
        notifyListeners();
        return true;
    }

    public void addOnDestinationChangedListener(OnDestinationChangedListener listener) {
        NavBackStackEntry top = stack.peekLast();
        if (top != null) {
            listener.onDestinationChanged(this, top.destination, top.arguments);
        }
        listeners.add(listener);
    }

    private void notifyListeners() {
        NavBackStackEntry top = stack.peekLast();
        for (OnDestinationChangedListener listener : new ArrayList<>(listeners)) {
            listener.onDestinationChanged(this, top.destination, top.arguments);
        }
    }
}
