// Stand-in for Play Core AppUpdateInfo: the store's answer for one package.
package com.google.android.play.core.appupdate;

public class UpdateInfo {
    public final String packageName;
    private final int availability;
    private final int status;

    public UpdateInfo(String packageName, int availability, int status) {
        this.packageName = packageName;
        this.availability = availability;
        this.status = status;
    }

    /** 1 UPDATE_NOT_AVAILABLE, 2 UPDATE_AVAILABLE. */
    public int updateAvailability() {
        return availability;
    }

    /** 0 UNKNOWN, 11 DOWNLOADED. */
    public int installStatus() {
        return status;
    }
}
