// Stand-in for kotlinx.coroutines.flow callbackFlow (CallbackFlowBuilder): each collect runs the producer block
// on the collector's dispatcher with a fresh ProducerScope. Capacity -2 is the default buffer of 64; the only
// overflow used is SUSPEND, for which trySend fails when the buffer is full.
package flows;

import app.functions.BinaryFunction;
import contexts.CoroutineContext;
import coroutines.CoroutineScope;
import coroutines.JobHandle;

public final class CallbackFlowSource implements Flow {
    private final BinaryFunction block;
    private final CoroutineContext context;
    private final int capacity;

    public CallbackFlowSource(BinaryFunction block, CoroutineContext context, int capacity, int overflow) {
        this.block = block;
        this.context = context;
        this.capacity = capacity == -2 ? 64 : capacity;
    }

    @Override
    public JobHandle collect(CoroutineScope scope, FlowCollector collector) {
        CoroutineContext outer = scope.getCoroutineContext().plus(context);
        JobHandle job = new JobHandle(outer.get(JobHandle.class));
        ProducerScope producer = new ProducerScope(outer.plus(job), capacity, collector);
        producer.dispatcher().dispatch(() -> {
            if (!job.isActive()) return;
            block.invoke(producer, null);
            if (!producer.awaiting && !producer.isClosedForSend()) {
                job.cancel();
                throw new IllegalStateException("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n"
                        + "Otherwise, a callback/listener may leak in case of external cancellation.\n"
                        + "See callbackFlow API documentation for the details.");
            }
        });
        return job;
    }
}
