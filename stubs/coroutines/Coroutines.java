// Stand-in for kotlinx.coroutines CoroutineScope(ctx), launch and delay: a block runs on the context's
// dispatcher as a child job of the context's job.
package coroutines;

import app.functions.BinaryFunction;
import contexts.CoroutineContext;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class Coroutines {
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "coroutine-timer");
        thread.setDaemon(true);
        return thread;
    });

    public static CoroutineScope scopeOf(CoroutineContext context) {
        CoroutineContext full = context.get(JobHandle.class) != null ? context : context.plus(new JobHandle());
        return () -> full;
    }

    /** Start is always the default (dispatched); a null context adds nothing. */
    public static JobHandle launch(CoroutineScope scope, CoroutineContext context, int start,
                                   BinaryFunction block, int defaults) {
        CoroutineContext outer = context == null ? scope.getCoroutineContext() : scope.getCoroutineContext().plus(context);
        JobHandle parent = outer.get(JobHandle.class);
        JobHandle job = new JobHandle(parent);
        CoroutineScope child = scopeOf(outer.plus(job));
        child.dispatcher().dispatch(() -> {
            if (!job.isActive()) return;
            try {
                block.invoke(child, null);
            } catch (RuntimeException | Error e) {
                (parent != null ? parent : job).cancel();
                throw e;
            }
        });
        return job;
    }

    /** launch { delay(millis); body() }: the body runs on the scope's dispatcher unless the job is cancelled first. */
    public static JobHandle launchAfter(CoroutineScope scope, long millis, Runnable body) {
        JobHandle job = new JobHandle(scope.job());
        Dispatcher dispatcher = scope.dispatcher();
        ScheduledFuture<?> timer = TIMER.schedule(() -> dispatcher.dispatch(() -> {
            if (job.isActive()) body.run();
        }), millis, TimeUnit.MILLISECONDS);
        job.invokeOnCompletion(() -> timer.cancel(false));
        return job;
    }
}
