// Stand-in for androidx.navigation NavController: inflates the graph XML (root startDestination, one
// fragment element per destination), keeps the back stack and shows the top destination's fragment
// in the host view.
package androidx.navigation;

import android.app.Activity;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArrayDeque;

public class NavController {
    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments);
    }

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    public final Activity activity;
    /** This host is never started from a deep link. */
    public boolean deepLinkHandled;
    /** The graph, then the destinations. */
    public final ArrayDeque<NavDestination> backQueue = new ArrayDeque<>();
    private final ViewGroup host;
    private final NavGraph graph = new NavGraph();
    private final List<OnDestinationChangedListener> listeners = new ArrayList<>();
    private Fragment shown;

    public NavController(Activity activity, ViewGroup host, int graphResId) {
        this.activity = activity;
        this.host = host;
        try (XmlResourceParser parser = activity.getResources().getXml(graphResId)) {
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlResourceParser.START_TAG) {
                    continue;
                }
                // Each navigation element sets this one graph's start, and each other element
                // becomes one of its destinations, where AndroidX builds nested graphs and reads
                // actions and arguments.
                if (parser.getName().equals("navigation")) {
                    graph.startDestinationId = parser.getAttributeResourceValue(null, "startDestination", 0);
                } else {
                    NavDestination node = new NavDestination();
                    node.id = parser.getAttributeResourceValue(ANDROID, "id", 0);
                    node.className = parser.getAttributeValue(ANDROID, "name");
                    node.parent = graph;
                    graph.nodes.add(node);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot inflate the navigation graph", e);
        }
        backQueue.add(graph);
        navigate(graph.startDestinationId);
    }

    public void addOnDestinationChangedListener(OnDestinationChangedListener listener) {
        listeners.add(listener);
        if (getCurrentDestination() != graph) {
            listener.onDestinationChanged(this, getCurrentDestination(), null);
        }
    }

    public boolean dispatchOnDestinationChanged() {
        NavDestination current = getCurrentDestination();
        if (current == null || current instanceof NavGraph) {
            return false;
        }
        for (OnDestinationChangedListener listener : new ArrayList<>(listeners)) {
            // Arguments are always null here; AndroidX passes the arguments of the current
            // back-stack entry.
            listener.onDestinationChanged(this, current, null);
        }
        return true;
    }

    public NavDestination getCurrentDestination() {
        return backQueue.isEmpty() ? null : backQueue.get(backQueue.size() - 1);
    }

    /** The number of destinations (not graphs) on the back stack. */
    public int getDestinationCountOnBackStack() {
        int count = 0;
        for (NavDestination destination : backQueue) {
            count += destination instanceof NavGraph ? 0 : 1;
        }
        return count;
    }

    public NavGraph getGraph() {
        return graph;
    }

    /** The graph of the top of the given back stack. */
    public NavGraph getTopGraph(ArrayDeque<NavDestination> backStack) {
        NavDestination top = backStack.isEmpty() ? graph : backStack.get(backStack.size() - 1);
        return top instanceof NavGraph ? (NavGraph) top : top.parent;
    }

    /** Pops down to the destination (and it too when inclusive). */
    public boolean popBackStackInternal(int destinationId, boolean inclusive, boolean saveState) {
        int index = backQueue.size() - 1;
        while (index >= 0 && backQueue.get(index).id != destinationId) {
            index--;
        }
        int keep = inclusive ? index : index + 1;
        if (index < 0 || keep >= backQueue.size()) {
            return false;
        }
        // saveState is ignored and popped entries are dropped, whereas AndroidX can save their
        // state to restore later.
        backQueue.subList(keep, backQueue.size()).clear();
        show(getCurrentDestination());
        return true;
    }

    /** The node itself, else a node of its graph or of the graphs above. */
    public static NavDestination findDestination(int destinationId, NavDestination node, NavDestination matching, boolean searchChildren) {
        if (node.id == destinationId) {
            return node;
        }
        for (NavGraph graph = node instanceof NavGraph ? (NavGraph) node : node.parent; graph != null; graph = graph.parent) {
            for (NavDestination child : graph.nodes) {
                if (child.id == destinationId) {
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * Only destination ids resolve here; AndroidX navigate also accepts an action id of the
     * current destination.
     */
    public void navigate(int destinationId) {
        NavDestination target = findDestination(destinationId, getCurrentDestination(), null, false);
        if (target == null) {
            throw new IllegalArgumentException("Navigation destination " + destinationId
                    + " cannot be found from the current destination " + getCurrentDestination());
        }
        backQueue.add(target);
        show(target);
        dispatchOnDestinationChanged();
    }

    private void show(NavDestination destination) {
        if (shown != null) {
            shown.performDestroyView();
            shown = null;
        }
        host.removeAllViews();
        if (destination == null || destination.className == null) {
            return;
        }
        try {
            // A new fragment is made even when popping back, whereas AndroidX reuses the instance
            // kept on its fragment back stack and only recreates its view.
            shown = (Fragment) Class.forName(destination.className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + destination.className, e);
        }
        View view = shown.performCreateView(LayoutInflater.from(activity), host, null);
        if (view != null) {
            host.addView(view);
        }
    }
}
