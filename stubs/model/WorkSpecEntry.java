// Stand-in for androidx.work.impl.model WorkSpec: only its constraints.
package model;

import work.ConstraintSet;

public final class WorkSpecEntry {
    public final ConstraintSet constraints;

    public WorkSpecEntry(ConstraintSet constraints) {
        this.constraints = constraints;
    }
}
