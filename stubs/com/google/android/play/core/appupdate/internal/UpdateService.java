// Stand-in for Play Core's service connection: requests run on the main thread's handler.
package com.google.android.play.core.appupdate.internal;

import android.os.Handler;
import android.os.Looper;

public class UpdateService {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() {
        return handler;
    }
}
