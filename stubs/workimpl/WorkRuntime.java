// Stand-in for androidx.work.impl WorkManagerImpl: its database, configuration and schedulers.
package workimpl;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public class WorkRuntime {
    public final WorkDatabase workDatabase;
    public final Object configuration;
    public final List<Scheduler> schedulers;

    public WorkRuntime(WorkDatabase workDatabase, Object configuration, List<Scheduler> schedulers) {
        this.workDatabase = workDatabase;
        this.configuration = configuration;
        this.schedulers = schedulers;
    }
}
