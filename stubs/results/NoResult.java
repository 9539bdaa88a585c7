// Stand-in for kotlin.Unit: the single value a function returns when it has no result.
package results;

public final class NoResult {
    public static final NoResult INSTANCE = new NoResult();

    private NoResult() {
    }
}
