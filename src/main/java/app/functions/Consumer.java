/*
 * Declares a marker subtype of core.Function that adds no methods of its own.
 */
package app.functions;

import core.Function;

public interface Consumer extends Function {
}
