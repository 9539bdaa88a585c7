// Stand-in for Firebase Crashlytics (a service, not rebuilt): recorded exceptions are logged and kept.
package crashreports;

import java.util.Collections;

import crashcore.ExceptionLogTask;
import crashcore.ReportingCore;

public class CrashlyticsFacade {
    private static final CrashlyticsFacade INSTANCE = new CrashlyticsFacade();
    public final ReportingCore core = new ReportingCore();

    public static CrashlyticsFacade getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        core.executors.common.submit(new ExceptionLogTask(core, throwable, Collections.emptyMap(), 0));
    }
}
