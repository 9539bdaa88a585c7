// Stand-in for androidx.work.impl Scheduler.
package workimpl;

import java.util.List;

public interface Scheduler {
    void schedule(List<String> workSpecIds);

    void cancel(String workSpecId);
}
