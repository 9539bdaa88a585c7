package com.ixrevio.mbbsquestionbank;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listeners2.CrashHandlingActivity;
import app.listeners2.MainActivityObserver;

import callbacks.CallbackListener;
import listeners.ActionDelegate;
import util.ErrorReporter;

import com.google.firebase.analytics.FirebaseAnalytics;


import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import androidx.lifecycle.ViewModelProvider;

/**
 * Launch screen. It shows the version and user ID, loads app data from the network or the cached
 * JSON, and observes content, loading and error with observers numbered 0, 1 and 2.
 */
public class MainActivity extends CrashHandlingActivity {

    public static final int DEFAULT_VALUE = 0;
    public MainViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // 1. INITIALIZE UI & FIREBASE ANALYTICS
        try {
            // Find the version text view
            TextView tvVersion = findViewById(R.id.tvVersion);

            //get version name
            String versionName = "";
            // Stays "" if the lookup fails, so the version string still formats.
            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                versionName = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                ErrorReporter.report(e);
            }

            // Set the version text
            tvVersion.setText(getString(R.string.version_number, versionName, ErrorReporter.getUserId(getApplicationContext())));

            // Pass the user id to Firebase Analytics
            FirebaseAnalytics.getInstance(getApplicationContext())
                    .setUserId(ErrorReporter.getUserId(getApplicationContext()));
        } catch (Exception e) {
            Context context = getApplicationContext();
            ErrorReporter.report(e);
        }

        viewModel = new ViewModelProvider(this).get(MainViewModel.class);

        loadData();

        viewModel.content.observe(this, new MainActivityObserver(this, DEFAULT_VALUE));
        viewModel.loading.observe(this, new MainActivityObserver(this, 1));
        viewModel.error.observe(this, new MainActivityObserver(this, 2));


        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.swipeRefresh);
        swipeRefreshLayout.setOnRefreshListener(new ActionDelegate(19, this, swipeRefreshLayout));


    }

    /**
     * Turns loading on first, and off again in the offline, no-cache case (the loading observer,
     * added after this first call, would otherwise show the spinner again).
     */
    public final void loadData() {
        viewModel.loading.setValue(true);
        // 3. NETWORK PRE-CHECK
        // Check internet availability before starting the remote fetch
        if (ErrorReporter.isInternetAvailable(getApplicationContext())) {

            // 4. INITIATE REMOTE DATA FETCH
            ErrorReporter.fetchData(getApplicationContext(), new CallbackListener(this, 21));
        } else {

            // 5. OFFLINE FALLBACK: Attempt to Load from Local Storage (JSON)
            String data = readCachedJson();

            // Cached text of 100 characters or fewer counts as no data. The newline that
            // readCachedJson appends to every line counts toward that length.
            if (data != null && data.length() > 100) {
                // If cached data exists and is valid (length > 100), use it
                viewModel.parseJson(data);

            } else {
                // 6. NO DATA FOUND: Show UI Error State
                // No internet and no offline files available
                ImageView mainIcon = findViewById(R.id.app_icon);
                ProgressBar pb = findViewById(R.id.pbHeaderProgress);

                mainIcon.setVisibility(View.VISIBLE);
                pb.setVisibility(View.INVISIBLE); // Stop the spinner
                viewModel.loading.setValue(false);

                Toast.makeText(this, "Please connect to internet and SWIPE DOWN to try again!", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Reads the cached "mbbs_new.json" file, or returns null if it is missing or unreadable.
     */
    public final String readCachedJson() {
        // Returns null if the file is missing or any read fails. Line breaks come back as "\n",
        // with one after the last line too.
        String result = null;
        try {
            File file = new File(ErrorReporter.getStoragePath(getApplicationContext()), "mbbs_new.json");

            if (file.exists()) {
                StringBuilder stringBuilder = new StringBuilder();
                BufferedReader bufferedReader = new BufferedReader(new FileReader(file));

                String line = bufferedReader.readLine();
                while (line != null) {
                    stringBuilder.append(line).append("\n");
                    line = bufferedReader.readLine();
                }
                bufferedReader.close();
                result = stringBuilder.toString();
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        return result;
    }
}
