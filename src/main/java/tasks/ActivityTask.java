package tasks;

import com.ixrevio.mbbsquestionbank.HomeActivity;

/** Delayed task of an activity; kind 17: Home's back-press window is over. */
public final class ActivityTask implements Runnable {
    private final Object target;

    public ActivityTask(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void run() {
        ((HomeActivity) target).backPressedOnce = false;
    }
}
