// Stand-in for kotlin.coroutines.EmptyCoroutineContext: a context with no elements.
package contexts;

public final class EmptyContext implements CoroutineContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public <E> E get(Class<E> type) {
        return null;
    }
}
