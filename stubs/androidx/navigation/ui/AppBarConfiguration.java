// Stand-in for androidx.navigation.ui AppBarConfiguration: the top-level destinations and the drawer.
package androidx.navigation.ui;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavDestination;

import java.util.Set;

public class AppBarConfiguration {
    private final Set<Integer> topLevelIds;
    public final DrawerLayout openableLayout;

    public AppBarConfiguration(int unused, Set<Integer> topLevelIds, DrawerLayout drawerLayout) {
        this.topLevelIds = topLevelIds;
        openableLayout = drawerLayout;
    }

    public boolean isTopLevelDestination(NavDestination destination) {
        return topLevelIds.contains(destination.id);
    }
}
