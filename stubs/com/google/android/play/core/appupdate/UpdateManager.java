// Stand-in for Play Core AppUpdateManager: the update flow opens the store's page for result, and
// completeUpdate installs a downloaded update.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.play.core.appupdate.internal.ListenerRegistry;
import com.google.android.gms.common.api.ApiException;

public class UpdateManager {
    public final UpdateManagerImpl service = new UpdateManagerImpl();
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();
    public final Context context;

    public UpdateManager(Context context) {
        this.context = context;
    }

    public boolean startUpdateFlowForResult(UpdateInfo info, int appUpdateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        // Only availability is checked; Play Core also returns false when the given update type is
        // not allowed.
        if (info.updateAvailability() != 2) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + info.packageName));
        activity.startActivityForResult(intent.putExtra("appUpdateType", appUpdateType), requestCode);
        return true;
    }

    public Task<Void> completeUpdate() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        if (UpdateManagerImpl.installStatus == 11) {
            // Only the shared status changes, to 4; the app is not restarted, as it would be by
            // Play Core's install.
            UpdateManagerImpl.installStatus = 4;
            source.setResult(null);
        } else {
            source.setException(new ApiException(-7));
        }
        return source.getTask();
    }
}
