/*
 * Lists the papers of one subject in a filterable RecyclerView and passes a chosen paper on to a
 * quiz or PDF screen. onCreate reads the subjectId, branch, category and year extras into fields
 * and takes the paper list from AppState.appData. It builds a PaperAdapter over that list and
 * wires the SearchView to onQueryTextChange, which rebuilds the adapter's filteredPapers from its
 * allPapers. The category, branch and year fields travel forward through buildPdfIntent and
 * openPaper, and back to SubjectListActivity through onBackPressed and the up button, so the other
 * screens can rebuild their state. onResume reads the heading set in onCreate again as the logged
 * screen name.
 */
package com.ixrevio.mbbsquestionbank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.AppState;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.PaperAdapter;

import data.DataStore;

import model.Paper;
import models.SubjectItem;

import ui.ScreenSetup;

import app.listeners2.CrashHandlingActivity;

import util.ErrorReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PaperYearsActivity extends CrashHandlingActivity implements SearchView.OnQueryTextListener {
    /**
     * The Paper list for the current subject, handed as-is to PaperAdapter, so any reordering must
     * happen before the adapter is built.
     */
    public ArrayList papers;
    public PaperAdapter paperAdapter;
    public String branch;
    public String category;
    public String year;
    public String subjectId;
    public String subjectTitle;


    /**
     * Rebuilds the subject list screen with the category, branch and year extras, so that screen
     * can show the same list again; any failure is reported rather than thrown.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        try {
            Intent i = new Intent(PaperYearsActivity.this, SubjectListActivity.class);
            i.putExtra("category", category);
            i.putExtra("branch", branch);
            i.putExtra("year", year);
            startActivity(i);
            overridePendingTransition(R.anim.slide_from_left, R.anim.fade_out_activity);
            finish();
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paperpapers);
        ScreenSetup.init(PaperYearsActivity.this, false);
        try {
            // With AppState.appData null, no papers can be read, so this goes to MainActivity and returns
            // before the extras, the list or the heading are set up.
            if (AppState.appData == null) {
                startWithTransition(new Intent(PaperYearsActivity.this, MainActivity.class));
                finish();
                return;
            }
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                subjectId = bundle.getString("subjectId");
                papers = AppState.appData.getPapers(subjectId);
                branch = bundle.getString("branch");
                category = bundle.getString("category");
                year = bundle.getString("year");
            }
            // Categories "p" and "g" reverse the list before the adapter sees it, so getPapers
            // returning A, B, C is shown as C, B, A. PdfViewerSlider applies the same reversal, so
            // tab positions there match this order.
            if (category != null && (category.equals("p") || category.equals("g"))) {
                Collections.reverse(papers);
            }
            RecyclerView rv = findViewById(R.id.paperslist);
            paperAdapter = new PaperAdapter(category, papers);
            rv.setAdapter(paperAdapter);
            rv.setLayoutManager(new LinearLayoutManager(this));
            paperAdapter.activity = this;
            SearchView search = findViewById(R.id.paperspagesearch);
            search.setOnQueryTextListener(this);

            // Look up the subject's title by its id
            subjectTitle = "";
            // The first SubjectItem whose subjectId equals the extra supplies the title. If none
            // match, or the loop throws (for example on a null subjectId in the list),
            // subjectTitle stays empty and the error is only reported, so the heading below is
            // still set.
            DataStore repo = AppState.appData;
            String targetId = subjectId;
            try {
                for (SubjectItem subject : repo.subjects) {
                    if (subject.subjectId.equals(targetId)) {
                        subjectTitle = subject.title;
                        break;
                    }
                }
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
            TextView heading = findViewById(R.id.paperpapersheading);


            // The "p" with branch "m" test comes first, so it gets the model-paper wording instead
            // of the previous-year wording. A category outside the listed letters leaves the
            // layout's heading unchanged, and a null category gets the fixed app title.
            if (category != null) {
                if (category.equals("p") && branch.equals("m")) {
                    heading.setText("MBBS " + subjectTitle + " Model Papers");
                } else if (category.equals("p")) {
                    heading.setText(ErrorReporter.getBranchName(branch) + " " + subjectTitle + " Previous Year Question Papers");
                } else if (category.equals("s")) {
                    heading.setText(ErrorReporter.getBranchName(branch) + " " + subjectTitle + " Syllabus");
                } else if (category.equals("i")) {
                    heading.setText(subjectTitle + " Important Question Papers");
                } else if (category.equals("n")) {
                    heading.setText(subjectTitle);
                } else if (category.equals("t")) {
                    heading.setText(subjectTitle);
                } else if (category.equals("g")) {
                    heading.setText(subjectTitle + " Exam Papers");
                } else if (category.equals("q")) {
                    heading.setText(subjectTitle + " Quiz");
                }
            } else {
                heading.setText("MBBS Question Bank");
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }

    /**
     * The toolbar up button (android.R.id.home) returns to the subject list with the same extras
     * and then falls through to the super call. The menu's own home item (R.id.home) opens
     * HomeActivity and returns true at once.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        try{

        if (id == android.R.id.home) {
            Intent i = new Intent(PaperYearsActivity.this, SubjectListActivity.class);
            i.putExtra("category", category);
            i.putExtra("branch", branch);
            i.putExtra("year", year);
            startWithTransition(i);
            finish();

        } else if (id == R.id.home) {
            startWithTransition(new Intent(PaperYearsActivity.this, HomeActivity.class));
            finish();
            return true;
        }
        }
        catch (Exception e) {ErrorReporter.report(e);}

        return super.onOptionsItemSelected(item);
    }


    /**
     * Filters by a case-insensitive substring match on each paper's name: the adapter's
     * filteredPapers is cleared and refilled from allPapers, so "ana" keeps "Anatomy 2019" but
     * drops "Physiology 2019". An empty query restores the full list, and a null or empty
     * allPapers leaves the filtered list empty. Returning false leaves the rest of the handling to
     * the SearchView.
     */
    @Override
    public final boolean onQueryTextChange(String st) {
        PaperAdapter adapter = paperAdapter;
        String query = st.toLowerCase();
        List filtered = adapter.filteredPapers;
        filtered.clear();
        ArrayList all = adapter.allPapers;
        if (all != null && !all.isEmpty()) {
            if (query.isEmpty()) {
                filtered.addAll(all);
            } else {
                for (Paper paper : (ArrayList<Paper>) all) {
                    if (paper.name.toLowerCase().contains(query)) {
                        filtered.add(paper);
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logs the heading text as the screen name: whatever onCreate set, or the layout default
        // when onCreate returned early or failed.
        TextView heading = findViewById(R.id.paperpapersheading);
        String title = heading.getText().toString();
        ErrorReporter.logScreen(getApplicationContext(), title);
    }

    /**
     * Packs the paper's name and pdfPath, this screen's subject, category, branch and year, and
     * the offline and answer flags. These are the extras PdfViewerSlider reads in onCreate to
     * rebuild the paper list and to come back here.
     */
    public final Intent buildPdfIntent(Paper pp, boolean isOffline, boolean isAnswerPaper) {
        Intent i = new Intent(PaperYearsActivity.this, PdfViewerSlider.class);
        i.putExtra("Name", pp.name);
        i.putExtra("pdfPath", pp.pdfPath);
        i.putExtra("subjectId", subjectId);
        i.putExtra("category", category);
        i.putExtra("branch", branch);
        i.putExtra("year", year);
        i.putExtra("isOffline", isOffline);
        i.putExtra("isAnswerPaper", isAnswerPaper);
        return i;
    }

    /**
     * Quiz category "q" opens QuizModuleActivity and also passes the subject title; a null paper
     * ends that branch before anything starts. Every other category opens the PDF viewer through
     * buildPdfIntent.
     */
    public final void openPaper(Paper pp, boolean isOffline, boolean isAnswerPaper) {
        try {
            if (category != null && category.equals("q")) {
                Intent qi = new Intent(PaperYearsActivity.this, QuizModuleActivity.class);
                if (pp == null) return;
                qi.putExtra("subjectId", subjectId);
                qi.putExtra("subjectTitle", subjectTitle);
                qi.putExtra("category", category);
                qi.putExtra("branch", branch);
                qi.putExtra("year", year);
                qi.putExtra("Name", pp.name);
                qi.putExtra("pdfPath", pp.pdfPath);
                startWithTransition(qi);
                return;
            }
            startWithTransition(buildPdfIntent(pp, isOffline, isAnswerPaper));
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * Shared by the forward navigations here, so each uses the same slide transition.
     */
    public final void startWithTransition(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }


}
