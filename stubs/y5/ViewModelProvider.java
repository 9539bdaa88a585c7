// Stand-in for androidx.lifecycle ViewModelProvider: r = get; makes each ViewModel once per owner and class.
package y5;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ViewModelProvider {
    private static final Map<Object, Map<Class<?>, ViewModel>> STORES = new WeakHashMap<>();
    private final Map<Class<?>, ViewModel> store;

    public ViewModelProvider(Object owner) {
        store = STORES.computeIfAbsent(owner, o -> new HashMap<>());
    }

    public ViewModel r(Class<? extends ViewModel> modelClass) {
        ViewModel model = store.get(modelClass);
        if (model == null) {
            try {
                model = modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
            store.put(modelClass, model);
        }
        return model;
    }
}
