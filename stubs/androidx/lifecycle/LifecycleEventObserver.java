// Stand-in for androidx.lifecycle LifecycleEventObserver: told each new state of the lifecycle.
package androidx.lifecycle;

public interface LifecycleEventObserver {
    void onStateChanged(LifecycleRegistry source, Lifecycle.State state);
}
