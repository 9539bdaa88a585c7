// Stand-in for androidx.lifecycle LifecycleRegistry: holds the current state and tells its observers.
package androidx.lifecycle;

import java.util.ArrayList;

public class u_2 {
    /** The current state. */
    public n_2 c = n_2.INITIALIZED;
    private final ArrayList<LifecycleEventObserver> observers = new ArrayList<>();

    /** addObserver. */
    public void a(LifecycleEventObserver observer) {
        observers.add(observer);
        if (c != n_2.INITIALIZED) {
            observer.onStateChanged(this, c);
        }
    }

    /** Moves to a state. */
    public void b(n_2 state) {
        c = state;
        for (LifecycleEventObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged(this, state);
        }
    }
}
