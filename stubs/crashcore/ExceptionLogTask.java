// Stand-in for the Crashlytics task that logs one exception.
package crashcore;

import android.util.Log;

import java.util.Map;

public class ExceptionLogTask implements Runnable {
    private final Throwable throwable;

    /**
     * Keeps only the throwable; core, keys and kind are ignored.
     */
    public ExceptionLogTask(ReportingCore core, Throwable throwable, Map<String, String> keys, int kind) {
        this.throwable = throwable;
    }

    @Override
    public void run() {
        ReportingCore.recorded.add(throwable);
        Log.e("Crashlytics", "Recorded exception", throwable);
    }
}
