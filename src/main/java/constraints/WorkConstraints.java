/*
 * Holds the log tag and the 1000 ms delay used by constraint tracking. trackWorkSpec launches a
 * TrackingBlock coroutine on the given dispatcher combined with a new JobHandle, and returns that
 * handle to the caller.
 */
package constraints;

import coroutines.Coroutines;
import coroutines.Dispatcher;
import coroutines.JobHandle;
import model.WorkSpecEntry;
import runtime.Checks;
import tracking.ConstraintsTracking;
import work.WorkLogger;

public abstract class WorkConstraints {
    public static final String TAG;
    public static final long DELAY_MS;

    static {
        String tag = WorkLogger.tagWithPrefix("WorkConstraintsTracker");
        Checks.checkValueNotNull(tag, "tagWithPrefix(\"WorkConstraintsTracker\")");
        TAG = tag;
        // NetworkConstraintTracker copies this value into its delayMillis field.
        DELAY_MS = 1000L;
    }

    public static final JobHandle trackWorkSpec(ConstraintsTracking tracker,
                                           WorkSpecEntry workSpec, Dispatcher dispatcher, ConstraintListener listener) {
        Checks.checkParameterNotNull(tracker, "<this>");
        Checks.checkParameterNotNull(dispatcher, "dispatcher");
        Checks.checkParameterNotNull(listener, "listener");
        // The job handle is added to the coroutine's context, so the returned handle is the job of
        // the launched tracking block.
        JobHandle job = new JobHandle();
        Coroutines.launch(Coroutines.scopeOf(dispatcher.plus(job)), null, 0,
                new TrackingBlock(tracker, workSpec, listener, null), 3);

        return job;
    }
}
