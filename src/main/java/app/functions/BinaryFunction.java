/*
 * Declares a function type whose invoke takes two untyped Objects and returns one.
 */
package app.functions;

import core.Function;

public interface BinaryFunction extends Function {
    Object invoke(Object first, Object second);
}
