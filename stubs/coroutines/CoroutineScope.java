// Stand-in for kotlinx.coroutines CoroutineScope: a context holding the job and the dispatcher.
package coroutines;

import contexts.CoroutineContext;

public interface CoroutineScope {
    CoroutineContext getCoroutineContext();

    default JobHandle job() {
        return getCoroutineContext().get(JobHandle.class);
    }

    default Dispatcher dispatcher() {
        return getCoroutineContext().get(Dispatcher.class);
    }
}
