// Stand-in for androidx.activity.result ActivityResultRegistry.LifecycleContainer.
package result;

import androidx.lifecycle.u_2;

import java.util.ArrayList;

public class LifecycleObservers {
    public final u_2 lifecycle;
    public final ArrayList observers = new ArrayList();

    public LifecycleObservers(u_2 lifecycle) {
        this.lifecycle = lifecycle;
    }
}
