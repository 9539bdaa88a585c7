// Stand-in for kotlinx.coroutines CoroutineDispatcher (Executor.asCoroutineDispatcher): runs blocks on an Executor.
package coroutines;

import contexts.CoroutineContext;

import java.util.concurrent.Executor;

public class Dispatcher implements CoroutineContext {
    private final Executor executor;

    public Dispatcher(Executor executor) {
        this.executor = executor;
    }

    public void dispatch(Runnable block) {
        executor.execute(block);
    }
}
