// Stand-in for the Crashlytics core: records exceptions on its own worker thread.
package crashcore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReportingCore {
    /** Every exception recorded so far. */
    public static final List<Throwable> recorded = Collections.synchronizedList(new ArrayList<>());
    public final Workers executors = new Workers();

    public static class Workers {
        public final ExecutorService common = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "crashlytics-common");
            thread.setDaemon(true);
            return thread;
        });
    }
}
