// Stand-in for androidx.navigation.ui AppBarConfiguration: the top-level destinations and the drawer.
package f1;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.Set;

import v0.NavDestination;

public class AppBarConfiguration {
    private final Set<Integer> topLevelIds;
    /** openableLayout. */
    public final Object c;

    public AppBarConfiguration(int unused, Set<Integer> topLevelIds, DrawerLayout drawerLayout) {
        this.topLevelIds = topLevelIds;
        c = drawerLayout;
    }

    /** isTopLevelDestination. */
    public boolean E(NavDestination destination) {
        return topLevelIds.contains(destination.o);
    }
}
