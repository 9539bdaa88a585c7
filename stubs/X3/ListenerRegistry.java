// Stand-in for Play Core's install-state listener registry.
package X3;

import java.util.HashSet;
import java.util.Set;

public class ListenerRegistry {
    private final Set<Object> listeners = new HashSet<>();

    public synchronized void a(Object listener) {
        listeners.add(listener);
    }

    public synchronized void b(Object listener) {
        listeners.remove(listener);
    }
}
