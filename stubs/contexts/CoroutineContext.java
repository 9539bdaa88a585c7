// Stand-in for kotlin.coroutines.CoroutineContext: elements looked up by type; an element is its own context.
package contexts;

public interface CoroutineContext {
    default <E> E get(Class<E> type) {
        return type.isInstance(this) ? type.cast(this) : null;
    }

    /** The right side's elements replace the left side's elements of the same type. */
    default CoroutineContext plus(CoroutineContext other) {
        CoroutineContext left = this;
        return new CoroutineContext() {
            @Override
            public <E> E get(Class<E> type) {
                E element = other.get(type);
                return element != null ? element : left.get(type);
            }
        };
    }
}
