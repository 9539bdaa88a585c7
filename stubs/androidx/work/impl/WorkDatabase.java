// Stand-in for WorkManager's Room database: work states by id; a transaction keeps its changes only when
// marked successful before it ends.
package androidx.work.impl;

import java.util.LinkedHashMap;
import java.util.Map;

public class WorkDatabase {
    public final Map<String, String> states = new LinkedHashMap<>();
    private Map<String, String> before;
    private boolean successful;

    public void beginTransaction() {
        before = new LinkedHashMap<>(states);
        successful = false;
    }

    public void setTransactionSuccessful() {
        successful = true;
    }

    public void endTransaction() {
        if (!successful) {
            states.clear();
            states.putAll(before);
        }
        before = null;
    }
}
