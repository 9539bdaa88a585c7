// Stand-in for androidx.navigation NavController: inflates the graph XML (root startDestination, one
// fragment element per destination), keeps the back stack and shows the top destination's fragment
// in the host view.
package v0;

import android.app.Activity;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import R6.BackStack;

public class NavController {
    public interface OnDestinationChangedListener {
        void a(NavController controller, NavDestination destination, Bundle arguments);
    }

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    /** The host activity. */
    public final Activity b;
    /** deepLinkHandled: this host is never started from a deep link. */
    public boolean f;
    /** backQueue: the graph, then the destinations. */
    public final BackStack<NavDestination> g = new BackStack<>();
    private final ViewGroup host;
    private final NavGraph graph = new NavGraph();
    private final List<OnDestinationChangedListener> listeners = new ArrayList<>();
    private Fragment shown;

    public NavController(Activity activity, ViewGroup host, int graphResId) {
        b = activity;
        this.host = host;
        try (XmlResourceParser parser = activity.getResources().getXml(graphResId)) {
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlResourceParser.START_TAG) {
                    continue;
                }
                if (parser.getName().equals("navigation")) {
                    graph.s = parser.getAttributeResourceValue(null, "startDestination", 0);
                } else {
                    NavDestination node = new NavDestination();
                    node.o = parser.getAttributeResourceValue(ANDROID, "id", 0);
                    node.className = parser.getAttributeValue(ANDROID, "name");
                    node.b = graph;
                    graph.nodes.add(node);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot inflate the navigation graph", e);
        }
        g.add(graph);
        navigate(graph.s);
    }

    /** addOnDestinationChangedListener. */
    public void b(OnDestinationChangedListener listener) {
        listeners.add(listener);
        if (g() != graph) {
            listener.a(this, g(), null);
        }
    }

    /** dispatchOnDestinationChanged. */
    public boolean c() {
        NavDestination current = g();
        if (current == null || current instanceof NavGraph) {
            return false;
        }
        for (OnDestinationChangedListener listener : new ArrayList<>(listeners)) {
            listener.a(this, current, null);
        }
        return true;
    }

    /** currentDestination. */
    public NavDestination g() {
        return g.isEmpty() ? null : g.get(g.size() - 1);
    }

    /** The number of destinations (not graphs) on the back stack. */
    public int h() {
        int count = 0;
        for (NavDestination destination : g) {
            count += destination instanceof NavGraph ? 0 : 1;
        }
        return count;
    }

    /** graph. */
    public NavGraph i() {
        return graph;
    }

    /** The graph of the top of the given back stack. */
    public NavGraph k(BackStack<NavDestination> backStack) {
        NavDestination top = backStack.isEmpty() ? graph : backStack.get(backStack.size() - 1);
        return top instanceof NavGraph ? (NavGraph) top : top.b;
    }

    /** popBackStackInternal: pops down to the destination (and it too when inclusive). */
    public boolean o(int destinationId, boolean inclusive, boolean saveState) {
        int index = g.size() - 1;
        while (index >= 0 && g.get(index).o != destinationId) {
            index--;
        }
        int keep = inclusive ? index : index + 1;
        if (index < 0 || keep >= g.size()) {
            return false;
        }
        g.subList(keep, g.size()).clear();
        show(g());
        return true;
    }

    /** findDestination: the node itself, else a node of its graph or of the graphs above. */
    public static NavDestination e(int destinationId, NavDestination node, NavDestination matching, boolean searchChildren) {
        if (node.o == destinationId) {
            return node;
        }
        for (NavGraph graph = node instanceof NavGraph ? (NavGraph) node : node.b; graph != null; graph = graph.b) {
            for (NavDestination child : graph.nodes) {
                if (child.o == destinationId) {
                    return child;
                }
            }
        }
        return null;
    }

    public void navigate(int destinationId) {
        NavDestination target = e(destinationId, g(), null, false);
        if (target == null) {
            throw new IllegalArgumentException("Navigation destination " + destinationId
                    + " cannot be found from the current destination " + g());
        }
        g.add(target);
        show(target);
        c();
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
            shown = (Fragment) Class.forName(destination.className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + destination.className, e);
        }
        View view = shown.performCreateView(LayoutInflater.from(b), host, null);
        if (view != null) {
            host.addView(view);
        }
    }
}
