/*
 * Lets the user pick a university from two grids fed by the same list from Universities.load, with
 * one search box filtering both. onCreate sends the user to MainActivity when app data is missing.
 * Otherwise it reads the category extra and builds top and bottom UniversityAdapters that differ
 * only in their boolean flag. It then sizes each grid with ErrorReporter.setGridHeight. Each
 * search change refilters both adapters and sizes both grids again, and back or home leads to
 * HomeActivity.
 */
package com.ixrevio.mbbsquestionbank;

import data.Universities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.AppState;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.SearchView;

import adapters.UniversityAdapter;

import app.listeners2.CrashHandlingActivity;

import ui.ScreenSetup;

import util.ErrorReporter;

import java.util.ArrayList;

public class UniversityNewActivity  extends CrashHandlingActivity implements SearchView.OnQueryTextListener {
    public GridView primaryGrid;
    public GridView secondaryGrid;
    public UniversityAdapter primaryAdapter;
    public UniversityAdapter secondaryAdapter;
    /**
     * category comes only from the launching intent and is used only in the screen name logged by
     * onResume; it stays null when no extras arrive.
     */
    public String category;

    @Override
    public final void onBackPressed() {
        // super.onBackPressed runs first, then HomeActivity is opened; failures in that navigation
        // are reported rather than thrown.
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
        setContentView(2131558444);
        ScreenSetup.init(this, false);

        // When AppState.appData is null, MainActivity is opened and setup stops before any grid or adapter
        // is created.
        if(AppState.appData == null){
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(2130772021, 2130772022);
            finish();
            return;
        }

        // An exception anywhere in this block is reported, and any grid, adapter or listener not
        // yet assigned at that point stays unset.
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                category = extras.getString("category");
            }

            primaryGrid = findViewById(R.id.gridViewTop);
            secondaryGrid = findViewById(R.id.gridViewBottom);

            // Both adapters below are built from this one list, told apart only by their true or
            // false flag.
            ArrayList selectedUniversities = Universities.load(this, true);

            primaryAdapter = new UniversityAdapter(this, true, selectedUniversities);
            primaryGrid.setAdapter(primaryAdapter);
            primaryAdapter.activity = this;

            secondaryAdapter = new UniversityAdapter(this, false, selectedUniversities);
            secondaryGrid.setAdapter(secondaryAdapter);
            secondaryAdapter.activity = this;

            // Heights are set here and again after every filter, with 4 for the top grid and 1 for
            // the bottom one.
            ErrorReporter.setGridHeight(primaryGrid,4);
            ErrorReporter.setGridHeight(secondaryGrid,1);

            // The search view is looked up by a raw resource id rather than through R.id.
            SearchView sv = findViewById(2131362565);
            sv.setOnQueryTextListener(this);
        } catch (Exception ex) {
            ErrorReporter.report(ex);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131689473, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        try {
            if (id == android.R.id.home) {
                startActivity(new Intent(this, HomeActivity.class));
                overridePendingTransition(2130772021, 2130772022);
                finish();
            } else if (id == R.id.home) {
                startActivity(new Intent(this, HomeActivity.class));
                overridePendingTransition(2130772021, 2130772022);
                finish();
                return true;
            }
        } catch (Exception ex) {
            ErrorReporter.report(ex);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // Both grids filter on the same text, then both heights are set again with the same
        // arguments as in onCreate.
        primaryAdapter.filter(newText);
        secondaryAdapter.filter(newText);
        ErrorReporter.setGridHeight(primaryGrid, 4);
        ErrorReporter.setGridHeight(secondaryGrid, 1);
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A null category is logged as "null-University Screen".
        ErrorReporter.logScreen(getApplicationContext(), category + "-University Screen");
    }
}
