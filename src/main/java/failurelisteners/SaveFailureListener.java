package failurelisteners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** Kind 1: logs a quiz score that could not be saved. */
public final class SaveFailureListener implements OnFailureListener {
    public final int kind;

    public SaveFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("Quiz", "Score not saved", e);
    }
}
