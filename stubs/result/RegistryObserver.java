// Stand-in for the lifecycle observer of androidx.activity.result ActivityResultRegistry.register:
// the callback takes results while the owner is started.
package result;

import androidx.activity.l_2;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.E_2;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.n_2;
import androidx.lifecycle.u_2;

public class RegistryObserver implements LifecycleEventObserver {
    private final l_2 registry;
    private final String key;
    private final ActivityResultCallback callback;
    private final E_2 contract;

    public RegistryObserver(l_2 registry, String key, ActivityResultCallback callback, E_2 contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public void onStateChanged(u_2 source, n_2 state) {
        registry.setCallback(key, state.compareTo(n_2.STARTED) >= 0 ? callback : null, contract);
    }
}
