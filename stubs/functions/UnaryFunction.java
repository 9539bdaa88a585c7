// Stand-in for kotlin.jvm.functions.Function1: a function of one argument.
package functions;

import core.Function;

public interface UnaryFunction extends Function {
    Object invoke(Object arg);
}
