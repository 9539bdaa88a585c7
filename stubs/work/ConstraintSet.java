// Stand-in for androidx.work Constraints: only the required network request (null when none is required).
package work;

import android.net.NetworkRequest;

public final class ConstraintSet {
    public final NetworkRequestCompat requiredNetwork;

    public ConstraintSet(NetworkRequest request) {
        requiredNetwork = new NetworkRequestCompat(request);
    }

    /** Stand-in for androidx.work.impl.utils.NetworkRequestCompat. */
    public static final class NetworkRequestCompat {
        public final Object request;

        NetworkRequestCompat(Object request) {
            this.request = request;
        }
    }
}
