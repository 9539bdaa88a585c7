/*
 * Task completion listener that ignores the finished task, whether it succeeded or failed.
 */
package app.listeners2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class NoOpCompleteListener implements OnCompleteListener {
    @Override
    public final void onComplete(Task task) {
    }
}
