/*
 * Dispatches click actions for several adapters and screens through one View.OnClickListener,
 * choosing the action by the integer kind fixed at construction. The constructor stores an untyped
 * target and payload, and onClick casts them to the types each kind expects. Depending on kind, a
 * click forwards a snackbar action, shows a toast, launches a subject, paper, quiz or PDF screen
 * with intent extras, or records a quiz answer and updates the quiz activity's score and
 * explanation view. Some actions also write shared preferences, either the recently opened
 * subjects or the chosen branch, before navigating.
 */
package app.listeners;

import adapters.CategoryAdapter;
import adapters.ContactAdapter;
import adapters.OptionViewHolder;
import adapters.OptionsAdapter;
import adapters.UniversityAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.media.session.AppState;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.HomeNavigationListener;

import util.ErrorReporter;

import models.CategoryItem;
import model.UniversityItem;
import models.Question;
import models.SubjectItem;

import prefs.BranchPreferences;

import quiz.AnswerHandler;

import text.HtmlTextUtil;

import com.google.android.material.snackbar.Snackbar;
import com.ixrevio.mbbsquestionbank.ContactUsActivity;
import com.ixrevio.mbbsquestionbank.HomeActivity;
import com.ixrevio.mbbsquestionbank.PaperYearsActivity;
import com.ixrevio.mbbsquestionbank.PdfViewerSlider;
import com.ixrevio.mbbsquestionbank.QuizModuleActivity;
import com.ixrevio.mbbsquestionbank.SubjectListActivity;
import com.ixrevio.mbbsquestionbank.UniversityNewActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which click action onClick performs.
    public final int kind;
    /**
     * The object the action works on, cast in onClick to Snackbar, ContactAdapter,
     * CategoryAdapter, OptionsAdapter, SubjectAdapter or UniversityAdapter depending on kind; a
     * mismatched type fails with ClassCastException only when the view is clicked.
     */
    public final Object target;
    /**
     * The clicked item or helper the action needs, such as the listener to forward to, the
     * UniversityItem, CategoryItem or SubjectItem behind the row, or the option's view holder.
     */
    public final Object payload;

    /**
     * Callers must pair kind with matching target and payload types, because onClick casts them
     * without checking.
     */
    public ActionClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Builds the option-selection action (kind 3); the name argument is not stored or used.
     */
    public ActionClickListener(OptionsAdapter adapter, OptionViewHolder holder, String name) {
        kind = 3;
        target = adapter;
        payload = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final int i = kind;
        Object data = payload;
        Object source = target;
        // Any kind other than 0 to 5 falls to the default branch, which expects a
        // UniversityAdapter and a CategoryItem.
        switch (i) {
            case 0:
                Snackbar notifHolder = (Snackbar) source;
                HomeNavigationListener mListener = (HomeNavigationListener) data;
                // The navigation listener handles the click first, and only then is the snackbar
                // dismissed.
                mListener.onClick(view);
                notifHolder.dismiss(1);
                return;
            case 1:
                ContactUsActivity contactUsActivity = ((ContactAdapter) source).activity;
                // Without an attached activity there is no context for the toast, so the click
                // does nothing.
                if (contactUsActivity != null) {
                    Toast.makeText(contactUsActivity, ((UniversityItem) data).text, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 2:
                CategoryAdapter homeMcqCategoriesAdapter = (CategoryAdapter) source;
                HomeActivity homeActivity = (HomeActivity) homeMcqCategoriesAdapter.activity;
                // Both the activity and the loaded app data must be present; otherwise the click
                // is ignored.
                if (homeActivity != null && AppState.appData != null) {
                    // The loop does not stop at the first match, so every subject whose title
                    // equals the category name starts its own PaperYearsActivity.
                    for (SubjectItem subjectItem : AppState.appData.getSubjects("m", "g")) {
                        if (((CategoryItem) data).name.equals(subjectItem.title)) {
                            Intent intent = new Intent(homeActivity, PaperYearsActivity.class);
                            intent.putExtra("subjectId", subjectItem.subjectId);
                            intent.putExtra("category", "g");
                            intent.putExtra("branch", "m");
                            intent.putExtra("year", "0");
                            homeActivity.startActivityWithTransition(intent);
                        }
                    }
                    return;
                }
                return;
            case 3:
                OptionsAdapter optionsAdapter = (OptionsAdapter) source;
                // Only the first selection counts: either the adapter's answered flag or a
                // non-negative selectedOption on the question blocks later clicks, so the score
                // changes once per question.
                if (!optionsAdapter.answered && optionsAdapter.question.selectedOption < 0) {
                    OptionViewHolder holder = (OptionViewHolder) data;
                    RecyclerView recyclerView = holder.mOwnerRecyclerView;
                    // A holder that is not attached to a RecyclerView yields position -1, and that
                    // value is still stored as the selection.
                    int position = recyclerView == null ? -1 : recyclerView.getAdapterPositionInRecyclerView(holder);
                    optionsAdapter.selectedPosition = position;
                    optionsAdapter.question.selectedOption = position;
                    optionsAdapter.answered = true;
                    // Notifies the adapter's observers so every option row rebinds and can show
                    // the answered state.
                    optionsAdapter.mObservable.notifyChanged();
                    AnswerHandler answerHandler = optionsAdapter.answerHandler;
                    QuizModuleActivity quizActivity = answerHandler.activity;
                    // Scoring reads the question held by the answer handler, so the selection
                    // written above counts only if it is the same object as
                    // optionsAdapter.question.
                    Question question = answerHandler.question;
                    int selectedOption = question.selectedOption;
                    int correctOption = question.correctOption;
                    if (selectedOption == correctOption) {
                        quizActivity.correctCount++;
                    } else {
                        quizActivity.wrongCount++;
                    }
                    int correctCount = quizActivity.correctCount;
                    int wrongCount = quizActivity.wrongCount;
                    // The answered total is the sum of both counters; for example, 3 correct and 1
                    // wrong gives updateProgress(4, 3, 1).
                    quizActivity.updateProgress(correctCount + wrongCount, correctCount, wrongCount);
                    String explanation = question.explanation;
                    // The explanation is shown only after a wrong answer.
                    if (!explanation.isEmpty() && question.selectedOption != correctOption) {
                        quizActivity.explanationView.setVisibility(View.VISIBLE);
                        // From API 24 the HtmlTextUtil helper parses the text, and older versions
                        // use the single-argument Html.fromHtml; both prefix "Explanation: ".
                        if (Build.VERSION.SDK_INT >= 24) {
                            quizActivity.explanationView.setText(HtmlTextUtil.fromHtml("Explanation: ".concat(explanation)));
                        } else {
                            quizActivity.explanationView.setText(Html.fromHtml("Explanation: ".concat(explanation)));
                        }
                    } else {
                        // Hiding and clearing the view keeps an explanation from an earlier wrong
                        // answer from staying visible after a correct one or a question without
                        // one.
                        quizActivity.explanationView.setVisibility(View.GONE);
                        quizActivity.explanationView.setText("");
                    }
                    return;
                }
                return;
            case 4:
                adapters.SubjectAdapter adapterCategoryItems = (adapters.SubjectAdapter) source;
                SubjectListActivity subjectListActivity = adapterCategoryItems.activity;
                if (subjectListActivity != null) {
                    SubjectItem previousQuestionPaper = (SubjectItem) data;
                    String subjectTitle = previousQuestionPaper.title;
                    // Each branch, category and year combination keeps its own recent list; for
                    // example, branch "m", category "p" and year "0" give the preference key
                    // "recentSubjects_m_p_0".
                    String recentSubjectsKey = subjectListActivity.branch + "_" + subjectListActivity.category + "_" + subjectListActivity.year;
                    // Keep the five most recently opened subjects, newest first.
                    try {
                        SharedPreferences preferences = subjectListActivity.getSharedPreferences("SubjectPrefs", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = preferences.edit();
                        String recentSubjectsSet = preferences.getString("recentSubjects_" + recentSubjectsKey, "");
                        List<String> recentList = new ArrayList<>(Arrays.asList(recentSubjectsSet.split(",")));
                        // Removing the title before inserting it at index 0 moves an existing
                        // entry to the front instead of duplicating it; for example, "A,B,C,D,E"
                        // with C opened becomes "C,A,B,D,E".
                        recentList.remove(subjectTitle);
                        recentList.add(0, subjectTitle);
                        // Caps the list at five, so opening a new subject F on "A,B,C,D,E" stores
                        // "F,A,B,C,D".
                        List<String> recentList2 = recentList.size() > 5 ? recentList.subList(0, 5) : recentList;
                        StringBuilder updatedRecentSubjectsSet = new StringBuilder();
                        Iterator<String> it = recentList2.iterator();
                        // Joins the entries with commas between them and none after the last,
                        // matching the split on the read side.
                        if (it.hasNext()) {
                            String entry = it.next();
                            while (true) {
                                updatedRecentSubjectsSet.append(entry);
                                if (!it.hasNext()) {
                                    break;
                                }
                                updatedRecentSubjectsSet.append(",");
                                entry = it.next();
                            }
                        }
                        edit.putString("recentSubjects_" + recentSubjectsKey, updatedRecentSubjectsSet.toString());
                        // apply writes asynchronously, and any exception in this block is
                        // swallowed, so navigation below happens even if saving the recent list
                        // fails.
                        edit.apply();
                    } catch (Exception ignored) {
                    }
                    String currentCategory = subjectListActivity.category;
                    List<model.Paper> papers = previousQuestionPaper.papers;
                    String pastPaperItemId = previousQuestionPaper.subjectId;
                    // Categories "s" and "i" open the PDF viewer on the subject's first paper; an
                    // empty papers list means no screen opens.
                    if (currentCategory != null && (currentCategory.equals("s") || subjectListActivity.category.equals("i"))) {
                        Intent intent2 = new Intent(subjectListActivity, PdfViewerSlider.class);
                        if (!papers.isEmpty()) {
                            model.Paper pastPaperData = papers.get(0);
                            intent2.putExtra("subjectId", pastPaperItemId);
                            intent2.putExtra("category", subjectListActivity.category);
                            intent2.putExtra("branch", subjectListActivity.branch);
                            intent2.putExtra("year", subjectListActivity.year);
                            intent2.putExtra("Name", pastPaperData.name);
                            intent2.putExtra("pdfPath", pastPaperData.pdfPath);
                            subjectListActivity.startActivityWithTransition(intent2);
                            return;
                        }
                        return;
                    }
                    String category = subjectListActivity.category;
                    // Category "pq" opens the quiz module on the first paper and also passes the
                    // subject title.
                    if (category != null && category.equals("pq")) {
                        Intent intent3 = new Intent(subjectListActivity, QuizModuleActivity.class);
                        if (!papers.isEmpty()) {
                            model.Paper pastPaperData2 = papers.get(0);
                            intent3.putExtra("subjectId", pastPaperItemId);
                            intent3.putExtra("subjectTitle", subjectTitle);
                            intent3.putExtra("category", subjectListActivity.category);
                            intent3.putExtra("branch", subjectListActivity.branch);
                            intent3.putExtra("year", subjectListActivity.year);
                            intent3.putExtra("Name", pastPaperData2.name);
                            intent3.putExtra("pdfPath", pastPaperData2.pdfPath);
                            subjectListActivity.startActivityWithTransition(intent3);
                            return;
                        }
                        return;
                    }
                    // Every other category, including null, opens the paper years screen for this
                    // subject with the current branch, category and year.
                    Intent intent4 = new Intent(subjectListActivity, PaperYearsActivity.class);
                    intent4.putExtra("subjectId", pastPaperItemId);
                    intent4.putExtra("category", subjectListActivity.category);
                    intent4.putExtra("branch", subjectListActivity.branch);
                    intent4.putExtra("year", subjectListActivity.year);
                    subjectListActivity.startActivityWithTransition(intent4);
                    return;
                }
                return;
            case 5:
                CategoryAdapter adapterProductCategoryItems = (CategoryAdapter) source;
                HomeActivity homeActivity1 = (HomeActivity) adapterProductCategoryItems.activity;
                if (homeActivity1 != null) {
                    // The category item's name is the branch, saved through BranchPreferences
                    // before the subject list opens with category "p" and year "0".
                    String branch = ((CategoryItem) data).name;
                    try {
                        Intent intent5 = new Intent(homeActivity1, SubjectListActivity.class);
                        intent5.putExtra("category", "p");
                        intent5.putExtra("branch", branch);
                        intent5.putExtra("year", "0");
                        BranchPreferences.saveBranch(homeActivity1, branch);
                        homeActivity1.startActivityWithTransition(intent5);
                        // Finishing the home activity after starting the subject list removes it
                        // from the back stack.
                        homeActivity1.finish();
                        return;
                    } catch (Exception exc) {
                        homeActivity1.getApplicationContext();
                        // A failure while building or starting the intent is reported, and no
                        // navigation happens.
                        ErrorReporter.report(exc);
                        return;
                    }
                }
                return;
            default:
                // Unlike kind 5, the category comes from the university screen rather than a fixed
                // "p", and the launch uses startActivity followed by overridePendingTransition
                // with two fixed resource ids.
                UniversityNewActivity universityNewActivity = ((UniversityAdapter) source).activity;
                if (universityNewActivity != null) {
                    String category = universityNewActivity.category;
                    String branch = ((CategoryItem) data).name;
                    try {
                        Intent intent5 = new Intent(universityNewActivity, SubjectListActivity.class);
                        intent5.putExtra("category", category);
                        intent5.putExtra("branch", branch);
                        intent5.putExtra("year", "0");
                        BranchPreferences.saveBranch(universityNewActivity, branch);
                        universityNewActivity.startActivity(intent5);
                        universityNewActivity.overridePendingTransition(2130772021, 2130772022);
                        // The university screen finishes after launching, so back navigation skips
                        // it.
                        universityNewActivity.finish();
                        return;
                    } catch (Exception exc) {
                        universityNewActivity.getApplicationContext();
                        // Errors are reported the same way as in kind 5, leaving the university
                        // screen open.
                        ErrorReporter.report(exc);
                        return;
                    }
                }
                return;
        }
    }
}
