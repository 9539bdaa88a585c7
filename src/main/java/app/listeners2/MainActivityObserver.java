/*
 * Observer whose mode sets how a changed value is applied to MainActivity. Mode 0 reads a Boolean
 * and starts HomeActivity when it is true. Mode 1 reads a Boolean that sets a progress bar's
 * visibility. Any other mode reads a String and shows it as a toast.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ixrevio.mbbsquestionbank.HomeActivity;
import com.ixrevio.mbbsquestionbank.MainActivity;

public final class MainActivityObserver implements Observer {
    public final int mode;
    public final MainActivity activity;

    public MainActivityObserver(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object object) {
        MainActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                Boolean loggedIn = (Boolean) object;
                // Unboxing a null Boolean here throws NullPointerException; false does nothing,
                // and MainActivity is not finished in either case.
                if (loggedIn) {
                    Intent intent = new Intent(activity.getApplicationContext(), HomeActivity.class);
                    // The start goes through the application context, which has no task of its
                    // own, so FLAG_ACTIVITY_NEW_TASK is required.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.getApplicationContext().startActivity(intent);
                }
                return;
            }
            case 1: {
                Boolean loading = (Boolean) object;
                ((ProgressBar) activity.findViewById(2131362358)).setVisibility(loading.booleanValue() ? View.VISIBLE : View.INVISIBLE);
                return;
            }
            default: {
                String message = (String) object;
                // Null or empty messages are skipped, so clearing the value shows no toast.
                if (message != null && !message.isEmpty()) {
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }
}
