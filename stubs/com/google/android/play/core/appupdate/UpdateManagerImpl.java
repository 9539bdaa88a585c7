// Stand-in for Play Core's AppUpdateService (the app store): it answers "no update available" (1) with
// nothing downloaded (0); only a test sets availability 2 (an update) or installStatus 11 (downloaded).
package com.google.android.play.core.appupdate;

import com.google.android.play.core.appupdate.internal.UpdateLogger;
import com.google.android.play.core.appupdate.internal.UpdateService;

public class UpdateManagerImpl {
    public static final UpdateLogger logger = new UpdateLogger("AppUpdateService");
    public static int availability = 1;
    public static int installStatus = 0;
    public final UpdateService connection = new UpdateService();

    UpdateInfo requestUpdateInfo(String packageName) {
        return new UpdateInfo(packageName, availability, installStatus);
    }
}
