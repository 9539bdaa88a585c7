// Stand-in for androidx.navigation NavDestination: a graph node with its id, parent graph and, for a
// fragment destination, the fragment class.
package androidx.navigation;

import android.os.Bundle;

public class NavDestination {
    public int id;
    public NavGraph parent;
    String className;

    /** The graph declares no default arguments. */
    public Bundle addInDefaultArgs(Bundle args) {
        return args == null ? null : new Bundle(args);
    }
}
