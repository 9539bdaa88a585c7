// Stand-in for androidx.work.impl.constraints.controllers ConstraintController.
package controllers;

import flows.Flow;
import model.WorkSpecEntry;
import work.ConstraintSet;

public interface ConstraintMonitor {
    boolean matchesNetworkRequest(WorkSpecEntry spec);

    boolean isCurrentlyConstrained(WorkSpecEntry spec);

    Flow trackConstraints(ConstraintSet constraints);
}
