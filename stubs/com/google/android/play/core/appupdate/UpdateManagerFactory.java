// Stand-in for Play Core AppUpdateManagerFactory.
package com.google.android.play.core.appupdate;

import android.content.Context;


public final class UpdateManagerFactory {
    private UpdateManagerFactory() {
    }

    public static UpdateManager create(Context context) {
        return new UpdateManager(context);
    }
}
