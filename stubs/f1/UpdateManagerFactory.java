// Stand-in for Play Core AppUpdateManagerFactory.
package f1;

import android.content.Context;

import W3.UpdateManager;

public final class UpdateManagerFactory {
    private UpdateManagerFactory() {
    }

    public static UpdateManager m(Context context) {
        return new UpdateManager(context);
    }
}
