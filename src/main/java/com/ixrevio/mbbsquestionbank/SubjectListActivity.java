/*
 * Shows the subjects for the branch, category and year passed in the launching intent, as a
 * searchable list. onCreate reads those extras and asks AppState.appData for the subjects. If
 * there are none, it shows a message or falls back to another branch. It then passes the list
 * stored under a branch_category_year key to SavedLists and binds the adapter, empty screen,
 * search box and header title. Typing in the search box rebuilds the adapter's filtered list from
 * its full item list, and back or the toolbar's home item leads to HomeActivity.
 */
package com.ixrevio.mbbsquestionbank;

import storage.SavedLists;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.AppState;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SubjectAdapter;

import app.listeners2.CrashHandlingActivity;

import listeners.ActivityClickListener;

import models.SubjectItem;

import ui.ScreenSetup;

import util.ErrorReporter;

import java.util.ArrayList;
import java.util.HashMap;

public class SubjectListActivity extends CrashHandlingActivity implements SearchView.OnQueryTextListener {
    public String branch, category, year;
    public static final int DEFAULT_VALUE = 0;
    /**
     * papers can still be null after onCreate, for example when the intent had no extras or
     * getSubjects threw, and the adapter is built from it regardless.
     */
    public ArrayList<SubjectItem> papers;
    public SubjectAdapter adapter;

    @Override
    public final void onBackPressed() {
        // Every path below, including the caught-exception path, opens HomeActivity with the same
        // transition, and finish() then closes this screen whatever category held.
        super.onBackPressed();
        try {
            Intent intent = null;
            if (category == null || category.isEmpty()) {
                intent = new Intent(this, HomeActivity.class);
            } else {
                if (category.equals("s") || category.equals("q") ||
                        category.equals("p") || category.equals("i")
                        || category.equals("n") || category.equals("t") || category.equals("g")) {
                    intent = new Intent(this, HomeActivity.class);
                }
            }
            if (intent != null) {
                startActivity(intent);
                overridePendingTransition(2130772020, 2130772023);
            } else {
                startActivity(new Intent(this, HomeActivity.class));
                overridePendingTransition(2130772020, 2130772023);
            }
        } catch (Exception ex) {
            ErrorReporter.report(ex);
            startActivity(new Intent(this, HomeActivity.class));
            overridePendingTransition(2130772020, 2130772023);
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558442);
        ScreenSetup.init(this, false);

        // When AppState.appData is null, MainActivity is opened and the rest of setup is skipped, so no
        // view is bound.
        if (AppState.appData == null) {
            startActivityWithTransition(new Intent(this, MainActivity.class));
            finish();
            return;
        }

        //Get the extras from the calling activity
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            branch = extras.getString("branch");
            category = extras.getString("category");
            year = extras.getString("year");
        }

        try {
            if (AppState.appData != null) {
                // branch and category may still be null here if the intent carried no extras.
                papers = AppState.appData.getSubjects(branch, category);
            }

            // With no subjects, the category picks the reaction: "q" shows the quiz message and
            // opens HomeActivity without finishing this screen. "s" retries with branch "m". Any
            // other non-null category only shows a toast, and a null category does nothing,
            // leaving papers empty.
            if (AppState.appData != null && (papers == null || papers.isEmpty())) {
                if (category != null && !category.equals("s") && !category.equals("q")) {
                    Toast.makeText(this, "We are still uploading content for this university, meanwhile Please check model papers!", Toast.LENGTH_SHORT).show();
                } else if (category != null && category.equals("q")) {
                    Toast.makeText(this, "We are still uploading content for Quiz module. Please check later!", Toast.LENGTH_SHORT).show();
                    startActivityWithTransition(new Intent(this, HomeActivity.class));
                } else if (category != null) {
                    // Nothing stored for this branch: fall back to the "m" branch
                    papers = AppState.appData.getSubjects("m", category);
                }
            } else if (AppState.appData == null) {
                startActivityWithTransition(new Intent(this, MainActivity.class));
                finish();
                return;
            }
        } catch (Exception ex) {
            // If loading throws, MainActivity is opened but this screen is not finished, so setup
            // carries on with papers as it was.
            startActivityWithTransition(new Intent(this, MainActivity.class));
        }

        if (papers != null && !papers.isEmpty()) {
            // The key joins the three extras with underscores, so branch "m", category "p" and
            // year "2" give "m_p_2"; a missing extra appears as "null" in the key.
            String key = branch + "_" + category + "_" + year;
            try {
                // Any exception from loading or applying the stored list is ignored so the screen
                // still opens.
                SavedLists.apply(papers, SavedLists.load(this, key));
            } catch (Exception e) {
            }
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        adapter = new SubjectAdapter(papers);

        GridLayout emptyScreen = findViewById(R.id.emptyScreen);
        Button emptyButton = findViewById(R.id.emptyButton);
        // The empty screen and its button's ActivityClickListener are only set up when there are
        // no subjects.
        if (papers == null || papers.isEmpty()) {
            emptyScreen.setVisibility(View.VISIBLE);
            emptyButton.setOnClickListener(new ActivityClickListener(this, 16));
        }

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(1));

        adapter.activity = this;

        SearchView sv = findViewById(R.id.search);
        sv.setOnQueryTextListener(this);

        TextView headerTextView = findViewById(R.id.header_textview);
        if (category != null) {
            HashMap<String, String> hM = new HashMap<>();
            // Branch "m" has its own title, and other branches get getBranchName(branch) as a
            // prefix. branch must be non-null whenever category is set.
            hM.put("p", branch.equals("m") ? getString(2132017398) : ErrorReporter.getBranchName(branch) + getString(2132017481));
            hM.put("s", ErrorReporter.getBranchName(branch) + getString(2132017495));
            hM.put("i", getString(2132017351));
            hM.put("n", getString(2132017397));
            hM.put("t", getString(2132017396));
            hM.put("g", getString(2132017400));
            hM.put("q", getString(2132017399));

            // A category outside p, s, i, n, t, g and q finds no entry and gets the generic title,
            // as a null category does below.
            String value = hM.get(category);
            if (value != null) {
                headerTextView.setText(value);
            } else {
                headerTextView.setText(getString(2132017184));
            }
        } else {
            headerTextView.setText(getString(2132017184));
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
        if (id == android.R.id.home) {
            // The system up button runs the same back logic, then still falls through to super
            // instead of returning true.
            onBackPressed();
        } else if (id == R.id.home) {
            startActivityWithTransition(new Intent(this, HomeActivity.class));
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // Matching is a case-insensitive substring test on each title: "Ana" becomes "ana" and
        // keeps a title such as "Anatomy", while an empty query restores every item.
        String query = newText.toLowerCase();
        ArrayList filtered = adapter.filteredItems;
        // filteredItems is cleared and refilled in place, so the adapter keeps the same list
        // instance, and items itself is never changed.
        filtered.clear();
        ArrayList items = (ArrayList) adapter.items;
        if (query.isEmpty()) {
            filtered.addAll(items);
        } else {
            for (SubjectItem paper : (ArrayList<SubjectItem>) items) {
                if (paper.title.toLowerCase().contains(query)) {
                    filtered.add(paper);
                }
            }
        }
        // Observers are told the whole data set changed; returning false leaves the SearchView's
        // default handling in place.
        adapter.mObservable.notifyChanged();
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        TextView headerTextView = findViewById(R.id.header_textview);
        // The header text chosen in onCreate serves as the screen name for logging.
        ErrorReporter.logScreen(getApplicationContext(), headerTextView.getText().toString());
    }

    /**
     * Forward navigation uses its own pair of transition animations, distinct from the pair used
     * when going back.
     */
    public final void startActivityWithTransition(Intent intent) {
        startActivity(intent);
        overridePendingTransition(2130772021, 2130772022);
    }
}
