// Stand-in for the lifecycle observer of androidx.activity.result ActivityResultRegistry.register:
// the callback takes results while the owner is started.
package result;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleRegistry;

public class RegistryObserver implements LifecycleEventObserver {
    private final ActivityResultRegistry registry;
    private final String key;
    private final ActivityResultCallback callback;
    private final StartActivityForResult contract;

    public RegistryObserver(ActivityResultRegistry registry, String key, ActivityResultCallback callback, StartActivityForResult contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public void onStateChanged(LifecycleRegistry source, Lifecycle.State state) {
        // AndroidX also delivers pending results on start and unregisters the key on destroy; this
        // stub only sets or clears the callback.
        registry.setCallback(key, state.compareTo(Lifecycle.State.STARTED) >= 0 ? callback : null, contract);
    }
}
