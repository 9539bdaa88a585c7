// Stand-in for androidx.navigation NavDestination: a graph node with its id, parent graph and, for a
// fragment destination, the fragment class.
package v0;

import android.os.Bundle;

public class NavDestination {
    /** id. */
    public int o;
    /** parent. */
    public NavGraph b;
    String className;

    /** addInDefaultArgs: the graph declares no default arguments. */
    public Bundle g(Bundle args) {
        return args == null ? null : new Bundle(args);
    }
}
