/*
 * Turns ConnectivityManager events for one registered request into ConstraintsState values sent on
 * the producer's scope. Each onCapabilitiesChanged or onLost cancels the timeout job from
 * NetworkConstraintProducer, so once either has fired first, that job no longer sends its own
 * NotMet.
 */
package constraints;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import coroutines.JobHandle;
import flows.ProducerScope;
import work.WorkLogger;

/** Sends met on a capabilities change and not met on a lost network; either one stops the timeout. */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    private final JobHandle timeout;
    private final ProducerScope scope;

    NetworkStateCallback(JobHandle timeout, ProducerScope scope) {
        this.timeout = timeout;
        this.scope = scope;
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        // Cancelling comes before sending so the pending timeout cannot follow this MET with a
        // NotMet.
        timeout.cancel();
        WorkLogger.get().log(WorkConstraints.TAG, "NetworkRequestConstraintController onCapabilitiesChanged callback");
        // Any capabilities change counts as met without examining the capabilities, since the
        // system delivers this only for networks matching the registered request.
        scope.trySend(ConstraintsState.MET);
    }

    @Override
    public void onLost(Network network) {
        timeout.cancel();
        WorkLogger.get().log(WorkConstraints.TAG, "NetworkRequestConstraintController onLost callback");
        scope.trySend(new ConstraintsState.NotMet(NetworkConstraintProducer.STOP_REASON_CONNECTIVITY));
    }
}
