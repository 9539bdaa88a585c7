// Stand-in for androidx.transition TransitionManager: runs on the platform TransitionManager.
package transitions;

import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.ViewGroup;

public final class DelayedTransitions {
    private DelayedTransitions() {
    }

    /** beginDelayedTransition; a null transition is the default AutoTransition. */
    public static void begin(ViewGroup sceneRoot, Transition transition) {
        TransitionManager.beginDelayedTransition(sceneRoot, transition);
    }
}
