// Stand-in for kotlin CollectionsKt.throwIndexOverflow.
package R6;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static void I() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
