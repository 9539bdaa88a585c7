// Stand-in for kotlin.jvm.functions.Function1 under its second shrunk name; it is UnaryFunction.
package functions;

public interface Mapper extends UnaryFunction {
}
