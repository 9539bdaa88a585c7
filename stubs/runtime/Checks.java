// Stand-in for kotlin.jvm.internal.Intrinsics: null checks and string concatenation.
package runtime;

public final class Checks {
    public static void checkValueNotNull(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    public static void checkParameterNotNull(Object value, String name) {
        // Unlike Kotlin's Intrinsics, the thrown exception keeps this class's frames in its stack
        // trace.
        if (value == null) {
            StackTraceElement caller = new Throwable().getStackTrace()[1];
            throw new NullPointerException("Parameter specified as non-null is null: method "
                    + caller.getClassName() + "." + caller.getMethodName() + ", parameter " + name);
        }
    }

    public static String concat(String suffix, String prefix) {
        return prefix + suffix;
    }
}
