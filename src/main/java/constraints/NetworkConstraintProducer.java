/*
 * Runs once per collection of the tracker's flow. It reads the NetworkRequest from the constraint
 * set and, when there is none, closes the scope and returns without registering anything.
 * Otherwise it launches a delayed job that sends NotMet, registers a NetworkStateCallback that
 * cancels that job on its first event, and then waits in awaitClose, handing it a TrackerCallback
 * built from the tracker and that callback to run when the flow closes.
 */
package constraints;

import android.net.NetworkRequest;

import app.functions.BinaryFunction;
import coroutines.Coroutines;
import coroutines.JobHandle;
import flows.ProducerScope;
import results.NoResult;
import work.ConstraintSet;
import work.WorkLogger;

/**
 * The producer of NetworkConstraintTracker's flow, run once per collection: registers a network callback
 * for the request, sends not met if no callback comes within the delay, and unregisters when the flow closes.
 */
public final class NetworkConstraintProducer implements BinaryFunction {
    /**
     * Stop reason carried by every NotMet sent from this producer and from NetworkStateCallback.
     */
    static final int STOP_REASON_CONNECTIVITY = 7;
    private final ConstraintSet constraints;
    private final NetworkConstraintTracker tracker;

    public NetworkConstraintProducer(ConstraintSet constraints, NetworkConstraintTracker tracker, Object continuation) {
        this.constraints = constraints;
        this.tracker = tracker;
    }

    @Override
    public Object invoke(Object scopeArg, Object continuation) {
        ProducerScope scope = (ProducerScope) scopeArg;
        NetworkRequest request = (NetworkRequest) constraints.requiredNetwork.request;
        if (request == null) {
            scope.close();
            return NoResult.INSTANCE;
        }
        // The timeout job is created first because the callback takes its handle to cancel it;
        // with delayMillis 1000, NotMet is sent 1000 ms after launch unless a callback cancelled
        // the job before then.
        JobHandle timeout = Coroutines.launchAfter(scope, tracker.delayMillis, () -> {
            WorkLogger.get().log(WorkConstraints.TAG, "NetworkRequestConstraintController didn't receive neither "
                    + "onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after " + tracker.delayMillis + " ms");
            scope.trySend(new ConstraintsState.NotMet(STOP_REASON_CONNECTIVITY));
        });
        NetworkStateCallback callback = new NetworkStateCallback(timeout, scope);
        WorkLogger.get().log(WorkConstraints.TAG, "NetworkRequestConstraintController register callback");
        tracker.connectivityManager.registerNetworkCallback(request, callback);
        // Registration has to happen before this wait; the producer stays here until the collector
        // stops, and the TrackerCallback passed in is what runs then.
        scope.awaitClose(new TrackerCallback(0, tracker, callback));
        return NoResult.INSTANCE;
    }
}
