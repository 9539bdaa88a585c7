/*
 * Hosts the open_file_explorer button and registers an activity-result launcher by hand, repeating
 * the steps of registerForActivityResult. onCreate records a user id and wires the button. It then
 * checks the lifecycle state and reserves a request key in the activity's ActivityResultRegistry.
 * Next it attaches a RegistryObserver to a lifecycle container for that key and keeps a
 * ResultLauncher in uploadLauncher. Results go to a ResultHandler built with this activity and
 * code 22, and back or home leads to HomeActivity.
 */
package com.ixrevio.mbbsquestionbank;

import listeners.ActivityClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import app.listeners2.CrashHandlingActivity;

import callbacks.ResultHandler;

import checks.NullChecks;

import result.LifecycleObservers;
import result.RegistryObserver;
import result.ResultLauncher;

import ui.ScreenSetup;

import util.ErrorReporter;

import java.util.LinkedHashMap;

public class UploadPapersActivity extends CrashHandlingActivity {
    /**
     * sessionId holds what ErrorReporter.getUserId returns for the application context and is set
     * once in onCreate.
     */
    public String sessionId;
    public ResultLauncher uploadLauncher;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        try {
            startActivity(new Intent(this, HomeActivity.class));
            overridePendingTransition(2130772020, 2130772023);
            finish();
        } catch (Exception ex) {
            ErrorReporter.report(ex);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558446);
        sessionId = ErrorReporter.getUserId(getApplicationContext());
        ScreenSetup.init(this, false);

        Button button = findViewById(R.id.open_file_explorer);
        button.setOnClickListener(new ActivityClickListener(this, 17));

        // Registers the upload result launcher with the activity's result registry
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        ActivityResultRegistry registry = this.activityResultRegistry;
        NullChecks.checkNotNull(registry, "registry");

        // Keys come from a per-activity counter: if it stands at 0 the key is "activity_rq#0" and
        // the counter moves to 1, even if the registration below then throws.
        final String key = "activity_rq#" + this.nextLocalRequestCode.getAndIncrement();
        NullChecks.checkNotNull(key, "key");

        LifecycleRegistry lifecycle = this.lifecycleRegistry;

        // Registration must happen before the activity reaches STARTED; in onCreate that holds,
        // while running this from onStart or later would throw IllegalStateException.
        if (lifecycle.state.compareTo(Lifecycle.State.STARTED) >= 0) {
            throw new IllegalStateException("LifecycleOwner " + this + " is attempting to register while current state is " + lifecycle.state + ". LifecycleOwners must call register before they are STARTED.");
        }

        registry.registerKey(key);

        LinkedHashMap containers = registry.keyToLifecycleContainers;
        LifecycleObservers container = (LifecycleObservers) containers.get(key);
        // An existing container for the key is reused so its earlier observers stay; otherwise a
        // new one wraps this activity's lifecycle.
        if (container == null) {
            container = new LifecycleObservers(lifecycle);
        }

        RegistryObserver observer = new RegistryObserver(registry, key, new ResultHandler(this, 22), contract);
        // The observer is added both to the lifecycle, so it receives this activity's lifecycle
        // events, and to the container's list, and the container is then stored back under the
        // key.
        container.lifecycle.addObserver(observer);
        container.observers.add(observer);
        containers.put(key, container);

        // uploadLauncher keeps the registry, key and contract together so a later launch is routed
        // to the observer registered above.
        this.uploadLauncher = new ResultLauncher(registry, key, contract, 0);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The up button runs the back logic and then also reaches super, while the R.id.home
            // item returns true.
            onBackPressed();
        } else if (id == R.id.home) {
            startActivity(new Intent(this, HomeActivity.class));
            overridePendingTransition(2130772021, 2130772022);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ErrorReporter.logScreen(getApplicationContext(), "Upload");
    }
}
