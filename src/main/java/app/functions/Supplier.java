/*
 * Declares a function type whose invoke takes no arguments and returns an untyped Object.
 */
package app.functions;

import core.Function;

public interface Supplier extends Function {
	Object invoke();
}
