/*
 * Success callback for a task with no result value; it writes one debug log line tagged "Quiz".
 */
package savelisteners;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/** Kind 0: logs a saved quiz score. */
public final class SaveSuccessListener implements OnSuccessListener<Void> {
    public final int kind;

    public SaveSuccessListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Void result) {
        Log.d("Quiz", "Score saved");
    }
}
