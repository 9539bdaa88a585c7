// Stand-in for Play Core's install-state listener registry.
package com.google.android.play.core.appupdate.internal;

import java.util.HashSet;
import java.util.Set;

/**
 * Stores listeners only and never notifies them, unlike Play Core.
 */
public class ListenerRegistry {
    private final Set<Object> listeners = new HashSet<>();

    public synchronized void registerListener(Object listener) {
        listeners.add(listener);
    }

    public synchronized void unregisterListener(Object listener) {
        listeners.remove(listener);
    }
}
