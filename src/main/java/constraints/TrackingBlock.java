/*
 * Coroutine body that collects the flow from tracker.track(spec) in the scope it is given and
 * calls listener.onConstraintChanged with the same spec and each emitted state, cast to
 * ConstraintsState. It returns NoResult once collect returns, so how long it runs is set by that
 * flow and the scope.
 */
package constraints;

import app.functions.BinaryFunction;
import coroutines.CoroutineScope;
import model.WorkSpecEntry;
import results.NoResult;
import tracking.ConstraintsTracking;

/** The block launched by WorkConstraints.trackWorkSpec: hands every state of the spec to the listener. */
public final class TrackingBlock implements BinaryFunction {
    private final ConstraintsTracking tracker;
    private final WorkSpecEntry spec;
    private final ConstraintListener listener;

    public TrackingBlock(ConstraintsTracking tracker, WorkSpecEntry spec, ConstraintListener listener, Object continuation) {
        this.tracker = tracker;
        this.spec = spec;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        tracker.track(spec).collect((CoroutineScope) scope,
                state -> listener.onConstraintChanged(spec, (ConstraintsState) state));
        return NoResult.INSTANCE;
    }
}
