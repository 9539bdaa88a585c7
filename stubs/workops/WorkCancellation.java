// Stand-in for androidx.work.impl.utils CancelWorkRunnable.cancel: marks the work cancelled, then tells
// every scheduler.
package workops;

import workimpl.Scheduler;
import workimpl.WorkRuntime;

public final class WorkCancellation {
    public static void cancelWork(WorkRuntime workManager, String workSpecId) {
        workManager.workDatabase.states.replace(workSpecId, "CANCELLED");
        for (Scheduler scheduler : workManager.schedulers) scheduler.cancel(workSpecId);
    }
}
