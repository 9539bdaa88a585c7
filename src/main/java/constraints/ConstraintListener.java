package constraints;

import model.WorkSpecEntry;

/**
 * Receives the state changes started by WorkConstraints.trackWorkSpec.
 */
public interface ConstraintListener {
    /**
     * Callback that receives notifications when the state of a constraint has changed.
     */
    void onConstraintChanged(WorkSpecEntry workSpec, ConstraintsState state);
}
