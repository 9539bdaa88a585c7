// Stand-in for kotlinx.coroutines Job: a node of a job tree; cancel() runs the completion handlers once,
// and a child job is cancelled by one of its parent's handlers.
package coroutines;

import contexts.CoroutineContext;

import java.util.ArrayList;
import java.util.List;

public class JobHandle implements CoroutineContext {
    private final List<Runnable> handlers = new ArrayList<>();
    private boolean cancelled;

    public JobHandle() {
    }

    public JobHandle(JobHandle parent) {
        if (parent != null) parent.invokeOnCompletion(this::cancel);
    }

    public synchronized boolean isActive() {
        return !cancelled;
    }

    public void invokeOnCompletion(Runnable handler) {
        synchronized (this) {
            if (!cancelled) {
                handlers.add(handler);
                return;
            }
        }
        handler.run();
    }

    public void cancel() {
        List<Runnable> toRun;
        synchronized (this) {
            if (cancelled) return;
            cancelled = true;
            toRun = new ArrayList<>(handlers);
            handlers.clear();
        }
        for (Runnable handler : toRun) handler.run();
    }
}
