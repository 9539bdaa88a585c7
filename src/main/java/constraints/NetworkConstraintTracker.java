/*
 * ConstraintMonitor for work specs whose required network carries a network request. Such specs
 * match, isCurrentlyConstrained refuses them, and trackConstraints wraps a
 * NetworkConstraintProducer in a CallbackFlowSource that reports constraint changes.
 * TrackerCallback kind 0 later unregisters the network callback through this tracker's
 * connectivityManager.
 */
package constraints;

import android.net.ConnectivityManager;

import contexts.EmptyContext;
import controllers.ConstraintMonitor;
import flows.CallbackFlowSource;
import model.WorkSpecEntry;
import runtime.Checks;
import work.ConstraintSet;

public final class NetworkConstraintTracker implements ConstraintMonitor {
    public final ConnectivityManager connectivityManager;
    /**
     * Copied from WorkConstraints.DELAY_MS, which is 1000 ms.
     */
    public final long delayMillis;

    public NetworkConstraintTracker(ConnectivityManager connectivityManager) {
        long delay = WorkConstraints.DELAY_MS;
        this.connectivityManager = connectivityManager;
        this.delayMillis = delay;
    }

    @Override
    public final boolean matchesNetworkRequest(WorkSpecEntry spec) {
        Checks.checkParameterNotNull(spec, "workSpec");
        // A spec matches only when its required network has a non-null request.
        return spec.constraints.requiredNetwork.request != null;
    }

    @Override
    public final boolean isCurrentlyConstrained(WorkSpecEntry spec) {
        // A spec with a network request throws here. Any other spec gets false, meaning this
        // tracker never reports it as constrained.
        if (matchesNetworkRequest(spec)) {
            throw new IllegalStateException(

                    "isCurrentlyConstrained() must never be called on" +
                            "NetworkRequestConstraintController. isCurrentlyConstrained() is called only on older" +
                            " platforms where NetworkRequest isn't supported");
        }
        return false;
    }

    @Override
    public final CallbackFlowSource trackConstraints(ConstraintSet constraints) {
        Checks.checkParameterNotNull(constraints, "constraints");
        // The producer receives this tracker together with the constraint set.
        NetworkConstraintProducer producer = new NetworkConstraintProducer(constraints, this, null);
        return new CallbackFlowSource(producer, EmptyContext.INSTANCE, -2, 1);
    }
}
