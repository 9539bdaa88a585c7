package listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.UpdateInfo;
import com.ixrevio.mbbsquestionbank.HomeActivity;

/** Update info received; kind 5: Home starts the flow for an available update, or offers a downloaded one. */
public final class UpdateInfoSuccessListener implements OnSuccessListener<UpdateInfo> {
    private final Object target;

    public UpdateInfoSuccessListener(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void onSuccess(UpdateInfo info) {
        HomeActivity activity = (HomeActivity) target;
        if (info.updateAvailability() == 2) {
            activity.startUpdateFlow(info);
        } else if (info.installStatus() == 11) {
            activity.showUpdateReadySnackbar();
        }
    }
}
