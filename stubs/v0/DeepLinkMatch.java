// Stand-in for androidx.navigation NavDestination.DeepLinkMatch.
package v0;

import android.os.Bundle;

public class DeepLinkMatch {
    public NavDestination a;
    public Bundle b;
}
