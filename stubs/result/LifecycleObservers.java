// Stand-in for androidx.activity.result ActivityResultRegistry.LifecycleContainer.
package result;

import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;

public class LifecycleObservers {
    public final LifecycleRegistry lifecycle;
    public final ArrayList observers = new ArrayList();

    public LifecycleObservers(LifecycleRegistry lifecycle) {
        this.lifecycle = lifecycle;
    }
}
