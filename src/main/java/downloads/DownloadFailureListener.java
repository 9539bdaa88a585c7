package downloads;

import com.google.android.gms.tasks.OnFailureListener;

import callbacks.DataCallback;

/** Kind 3: a failed quiz download goes to the callback's error. */
public final class DownloadFailureListener implements OnFailureListener {
    public final DataCallback callback;
    public final int kind;

    public DownloadFailureListener(DataCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        callback.onError(e);
    }
}
