// Stand-in for androidx.lifecycle LifecycleEventObserver: told each new state of the lifecycle.
package androidx.lifecycle;

public interface LifecycleEventObserver {
    void onStateChanged(u_2 source, n_2 state);
}
