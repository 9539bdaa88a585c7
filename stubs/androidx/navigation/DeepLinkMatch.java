// Stand-in for androidx.navigation NavDestination.DeepLinkMatch.
package androidx.navigation;

import android.os.Bundle;

public class DeepLinkMatch {
    public NavDestination destination;
    public Bundle matchingArgs;
}
