// Stand-in for androidx.navigation NavDeepLinkBuilder.DeepLinkDestination.
package v0;

import android.os.Bundle;

public class NavRoute {
    public final int a;
    public final Bundle b;

    public NavRoute(int destinationId, Bundle arguments) {
        a = destinationId;
        b = arguments;
    }
}
