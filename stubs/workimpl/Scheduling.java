// Stand-in for androidx.work.impl Schedulers.schedule: hands the enqueued work to every scheduler.
package workimpl;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Scheduling {
    /**
     * Configuration is ignored here, whereas WorkManager caps eligible work at its scheduler
     * limit.
     */
    public static void schedule(Object configuration, WorkDatabase database, List<Scheduler> schedulers) {
        List<String> enqueued = new ArrayList<>();
        for (Map.Entry<String, String> work : database.states.entrySet()) {
            if ("ENQUEUED".equals(work.getValue())) enqueued.add(work.getKey());
        }
        for (Scheduler scheduler : schedulers) scheduler.schedule(enqueued);
    }
}
