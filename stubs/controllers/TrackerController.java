// Stand-in for androidx.work.impl.constraints.controllers BaseConstraintController: the tracker it listens to.
package controllers;

import trackers.StateTracker;

public class TrackerController {
    public final StateTracker tracker;

    public TrackerController(StateTracker tracker) {
        this.tracker = tracker;
    }
}
