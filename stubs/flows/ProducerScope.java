// Stand-in for kotlinx.coroutines.channels ProducerScope of a callbackFlow: a bounded buffer drained in order
// to the collector on the dispatcher; the job ends when the closed buffer is drained or when it is cancelled.
package flows;

import app.functions.Supplier;
import contexts.CoroutineContext;
import coroutines.CoroutineScope;

import java.util.ArrayDeque;

public final class ProducerScope implements CoroutineScope {
    private final CoroutineContext context;
    private final int capacity;
    private final FlowCollector collector;
    private final ArrayDeque<Object> buffer = new ArrayDeque<>();
    private boolean closed, draining;
    boolean awaiting;

    ProducerScope(CoroutineContext context, int capacity, FlowCollector collector) {
        this.context = context;
        this.capacity = capacity;
        this.collector = collector;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    public synchronized boolean isClosedForSend() {
        return closed || !job().isActive();
    }

    /** False when the channel is closed or its buffer is full. */
    public boolean trySend(Object value) {
        synchronized (this) {
            if (isClosedForSend() || buffer.size() >= capacity) return false;
            buffer.add(value);
            if (draining) return true;
            draining = true;
        }
        dispatcher().dispatch(this::drain);
        return true;
    }

    public void close() {
        synchronized (this) {
            closed = true;
            if (draining) return;
        }
        job().cancel();
    }

    /** The handler runs once, when the channel is closed or the collection is cancelled. */
    public void awaitClose(Supplier handler) {
        awaiting = true;
        job().invokeOnCompletion(handler::invoke);
    }

    private void drain() {
        while (true) {
            Object value;
            synchronized (this) {
                if (buffer.isEmpty() || !job().isActive()) {
                    draining = false;
                    if (!closed) return;
                    break;
                }
                value = buffer.poll();
            }
            collector.emit(value);
        }
        job().cancel();
    }
}
