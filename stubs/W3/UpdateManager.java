// Stand-in for Play Core AppUpdateManager: the update flow opens the store's page for result, and
// completeUpdate installs a downloaded update.
package W3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import X3.ListenerRegistry;
import Y3.ApiException;

public class UpdateManager {
    public final UpdateManagerImpl a = new UpdateManagerImpl();
    public final ListenerRegistry b = new ListenerRegistry();
    public final Context c;

    public UpdateManager(Context context) {
        c = context;
    }

    /** startUpdateFlowForResult. */
    public boolean b(UpdateInfo info, int appUpdateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (info.updateAvailability() != 2) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + info.packageName));
        activity.startActivityForResult(intent.putExtra("appUpdateType", appUpdateType), requestCode);
        return true;
    }

    /** completeUpdate. */
    public Task<Void> a() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        if (UpdateManagerImpl.installStatus == 11) {
            UpdateManagerImpl.installStatus = 4;
            source.setResult(null);
        } else {
            source.setException(new ApiException(-7));
        }
        return source.getTask();
    }
}
