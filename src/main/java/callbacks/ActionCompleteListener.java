package callbacks;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.listeners2.TokenCompleteListener;

/** Kind 1: stores the token requested by the viewer's refresh button (the activity and the provider). */
public final class ActionCompleteListener implements OnCompleteListener {
    public final int kind;
    public final Object context;
    public final Object provider;

    public ActionCompleteListener(int kind, Object context, Object provider) {
        this.kind = kind;
        this.context = context;
        this.provider = provider;
    }

    @Override
    public void onComplete(Task task) {
        new TokenCompleteListener((Context) context, 0).onComplete(task);
    }
}
