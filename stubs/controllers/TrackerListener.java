// Stand-in for androidx.work.impl.constraints.trackers ConstraintListener: a listener of a StateTracker.
package controllers;

public interface TrackerListener {
}
