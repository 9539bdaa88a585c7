/*
 * Completion listener for token tasks, with the token kind chosen by mode. Mode 0 expects an
 * AppCheckTokenData result, and any other mode expects an AuthTokenData result. On success the
 * token string is stored in the private "app_check_prefs" SharedPreferences file, under
 * "app_check_token" or "auth_token". On failure the task's exception is logged, and nothing is
 * written.
 */
package app.listeners2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import appcheck.AppCheckTokenData;
import auth.AuthTokenData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TokenCompleteListener implements OnCompleteListener {
    public final Context context;
    public final int mode;

    public TokenCompleteListener(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.mode){
            case 0: {
                if (task.isSuccessful()) {
                    // getResult is cast directly, so in this mode the task must produce
                    // AppCheckTokenData. Any other result type throws ClassCastException.
                    AppCheckTokenData result = (AppCheckTokenData)task.getResult();
                    String token = result.token;
                    // Save token to SharedPreferences
                    SharedPreferences prefs = context.getSharedPreferences("app_check_prefs",
                            Context.MODE_PRIVATE);

                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("app_check_token", token);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background. This method gets no confirmation that the write reached disk.
                    editor.apply();

                    Log.d("AppCheck", "Token stored");
                } else {
                    Log.e("AppCheck", "Token retrieval failed", task.getException());
                }
                break;
            }
            default:
            {
                if (task.isSuccessful()) {
                    // The same direct cast applies here: in any non-zero mode the task must
                    // produce AuthTokenData.
                    String jwtToken = ((AuthTokenData) task.getResult()).token;

                    SharedPreferences prefs = context.getSharedPreferences(
                            "app_check_prefs",
                            Context.MODE_PRIVATE
                    );
                    SharedPreferences.Editor editor = prefs.edit();
                    // Same file as mode 0, under its own key, so the App Check token stays.
                    editor.putString("auth_token", jwtToken);
                    editor.apply();

                    Log.d("Auth", "Token stored");
                } else {
                    Log.e("Auth", "Failed to get Auth token", task.getException());
                }
                break;
            }
        }
    }
}
