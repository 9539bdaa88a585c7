/*
 * Shows year buttons for a branch and category and hands each button a YearSelectClickListener
 * that holds this activity and a distinct index. The branch and category extras are kept in
 * fields. Back and both toolbar items lead to HomeActivity, and a missing AppState.appData sends
 * the user to MainActivity instead.
 */
package com.ixrevio.mbbsquestionbank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.AppState;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import ui.ScreenSetup;

import app.listeners2.CrashHandlingActivity;
import app.listeners2.YearSelectClickListener;

import util.ErrorReporter;

public class PreviousPapersActivity extends CrashHandlingActivity {
    public static final int INITIAL_INDEX = 0;
    public String branch;
    public String category;

    /**
     * Back starts HomeActivity and finishes this screen, whatever screen was below it.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        try {
            startWithTransition(new Intent(PreviousPapersActivity.this, HomeActivity.class));
            finish();
        } catch (Exception e) {
            ErrorReporter.report(e);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page);

        try {

            // Checked before ScreenSetup.init, so the early return to MainActivity skips screen
            // setup.
            if (AppState.appData == null) {
                startWithTransition(new Intent(PreviousPapersActivity.this, MainActivity.class));
                finish();
                return;
            }
            ScreenSetup.init(PreviousPapersActivity.this, false);
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // Kept in fields; with no extras both stay null.
                branch = bundle.getString("branch");
                category = bundle.getString("category");
            }

            // Initialize buttons with listeners
            Button btn2017 = findViewById(R.id.year2017);
            // Each button gets its own index, from 0 for year2017 up to 3 for year2020.
            btn2017.setOnClickListener(new YearSelectClickListener(this, 0));

            Button btn2018 = findViewById(R.id.year2018);
            btn2018.setOnClickListener(new YearSelectClickListener(this, 1));

            Button btn2019 = findViewById(R.id.year2019);
            btn2019.setOnClickListener(new YearSelectClickListener(this, 2));

            Button btn2020 = findViewById(R.id.year2020);
            btn2020.setOnClickListener(new YearSelectClickListener(this, 3));

        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        try{

        // Both the toolbar up button and the menu's home item match this first test, open
        // HomeActivity, and then fall through to the super call.
        if (id == android.R.id.home || id == R.id.home) {
            startWithTransition(new Intent(PreviousPapersActivity.this, HomeActivity.class));
            finish();

        } else if (id == R.id.home) {
            startWithTransition(new Intent(PreviousPapersActivity.this, HomeActivity.class));
            finish();
            return true;
        }
        }
        catch (Exception e) {ErrorReporter.report(e);}

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shared by every navigation here, so each uses the same slide transition.
     */
    public final void startWithTransition(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }
}
