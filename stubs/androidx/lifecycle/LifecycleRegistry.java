// Stand-in for androidx.lifecycle LifecycleRegistry: holds the current state and tells its observers.
package androidx.lifecycle;

import java.util.ArrayList;

public class LifecycleRegistry extends Lifecycle {
    public State state = State.INITIALIZED;
    private final ArrayList<LifecycleEventObserver> observers = new ArrayList<>();

    public void addObserver(LifecycleEventObserver observer) {
        observers.add(observer);
        if (state != State.INITIALIZED) {
            observer.onStateChanged(this, state);
        }
    }

    public void setCurrentState(State state) {
        // Observers get only the final state, where the real registry steps them through each
        // state in between.
        this.state = state;
        for (LifecycleEventObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged(this, state);
        }
    }
}
