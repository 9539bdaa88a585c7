package callbacks;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.listeners2.TokenCompleteListener;

/** Kind 1: stores the token requested by the viewer's refresh button (a = the activity, b = the provider). */
public final class ActionCompleteListener implements OnCompleteListener {
    public final int kind;
    public final Object a;
    public final Object b;

    public ActionCompleteListener(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void onComplete(Task task) {
        new TokenCompleteListener((Context) a, 0).onComplete(task);
    }
}
