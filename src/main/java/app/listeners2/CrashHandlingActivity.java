/*
 * Base activity that installs a mode-0 CrashReporter as the default uncaught-exception handler
 * each time onCreate runs.
 */
package app.listeners2;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class CrashHandlingActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(this, 0));
    }
}
