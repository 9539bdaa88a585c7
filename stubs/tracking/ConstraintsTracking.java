// Stand-in for androidx.work.impl.constraints WorkConstraintsTracker.track: combines the states of the
// controllers that apply to the spec (the first not-met one, else met) and drops repeats.
package tracking;

import constraints.ConstraintsState;
import controllers.ConstraintMonitor;
import coroutines.CoroutineScope;
import coroutines.JobHandle;
import flows.Flow;
import model.WorkSpecEntry;

import java.util.ArrayList;
import java.util.List;

public final class ConstraintsTracking {
    private final List<ConstraintMonitor> monitors;

    public ConstraintsTracking(List<ConstraintMonitor> monitors) {
        this.monitors = monitors;
    }

    public Flow track(WorkSpecEntry spec) {
        List<Flow> flows = new ArrayList<>();
        for (ConstraintMonitor monitor : monitors) {
            if (monitor.matchesNetworkRequest(spec)) flows.add(monitor.trackConstraints(spec.constraints));
        }
        return (scope, collector) -> {
            JobHandle job = new JobHandle(scope.job());
            CoroutineScope inner = () -> scope.getCoroutineContext().plus(job);
            Object[] latest = new Object[flows.size()];
            Object[] last = new Object[1];
            for (int i = 0; i < latest.length; i++) {
                int index = i;
                flows.get(i).collect(inner, value -> {
                    synchronized (latest) {
                        latest[index] = value;
                        Object state = ConstraintsState.MET;
                        for (Object s : latest) {
                            // Like combine, no state is emitted until each applicable controller's
                            // flow has produced at least one value.
                            if (s == null) return;
                            if (s != ConstraintsState.MET && state == ConstraintsState.MET) state = s;
                        }
                        if (state.equals(last[0])) return;
                        last[0] = state;
                        collector.emit(state);
                    }
                });
            }
            return job;
        };
    }
}
