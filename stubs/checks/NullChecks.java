// Stand-in for kotlin.jvm.internal Intrinsics.checkNotNullParameter.
package checks;

public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNull(Object value, String name) {
        // The message names only the parameter, not the calling method as Kotlin's does.
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
