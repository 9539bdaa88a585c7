// Stand-in for kotlin.jvm.internal.Lambda: a function object that knows its arity.
package runtime;

import core.Function;

public abstract class LambdaBase implements Function {
    private final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
