// Stand-in for androidx.navigation NavGraph: the destinations of a graph XML and its start destination.
package androidx.navigation;

import java.util.ArrayList;
import java.util.List;

public class NavGraph extends NavDestination {
    public int startDestinationId;
    final List<NavDestination> nodes = new ArrayList<>();

    /** The graph declares no deep links. */
    public DeepLinkMatch matchDeepLink(NavDeepLinkRequest request, boolean searchChildren, NavGraph lastVisited) {
        return null;
    }
}
