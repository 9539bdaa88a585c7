// Stand-in for androidx.navigation NavGraph: the destinations of a graph XML and its start destination.
package v0;

import java.util.ArrayList;
import java.util.List;

import f1.DeepLinkRequest;

public class NavGraph extends NavDestination {
    /** startDestinationId. */
    public int s;
    final List<NavDestination> nodes = new ArrayList<>();

    /** matchDeepLink: the graph declares no deep links. */
    public DeepLinkMatch n(DeepLinkRequest request, boolean searchChildren, NavGraph lastVisited) {
        return null;
    }
}
