/*
 * Single-argument mapper that returns the simple class name of a ConstraintMonitor, for example
 * "NetworkConstraintTracker".
 */
package constraints;

import controllers.ConstraintMonitor;
import functions.Mapper;
import runtime.Checks;
import runtime.LambdaBase;

public final class SimpleNameMapper extends LambdaBase implements Mapper {
    /**
     * Shared stateless instance. Arity 1 matches the one argument that invoke takes.
     */
    public final static SimpleNameMapper instance = new SimpleNameMapper(1);

    @Override
    public final Object invoke(Object obj) {
        // A non-monitor argument throws ClassCastException before the null check runs.
        ConstraintMonitor monitor = (ConstraintMonitor)obj;
        Checks.checkParameterNotNull(monitor, "it");
        return monitor.getClass().getSimpleName();
    }

    public SimpleNameMapper(int arity) {
        super(arity);
    }
}
