// Stand-in for FirebaseApp's component lookup: one instance of each requested component.
package registry;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes any class on first request, where Firebase serves only registered components.
 */
public class ComponentRegistry {
    private static final ComponentRegistry INSTANCE = new ComponentRegistry();
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static ComponentRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }
}
