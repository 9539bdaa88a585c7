// Stand-in for androidx.work.impl.constraints.trackers ConstraintTracker: its listeners, guarded by lock.
package trackers;

import controllers.TrackerListener;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class StateTracker {
    public final Object lock = new Object();
    public final Set<TrackerListener> listeners = new LinkedHashSet<>();

    public abstract void stopTracking();
}
