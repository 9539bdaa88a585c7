/*
 * Robolectric tests that drive QuizModuleActivity through a two-question JSON quiz written under a
 * temporary folder named by the storage.dir property. setUp rewrites that file and resets sign-in,
 * recorded analytics events and saved Firestore documents before each test, so no test sees
 * another's state. start() launches the quiz with the extras every test uses, offline() removes
 * the active network, and text() and row() read views. The tests cover online loading with a local
 * copy, missing data, answer taps, finishing with a saved score, and study review.
 */
package com.ixrevio.mbbsquestionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import authrecords.UserRecord;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * The first question has three options with correct index 1 ("µm") and an explanation; the
     * second has two options with correct index 0 and no explanation, so tapping row 1 is right on
     * Q1 and wrong on Q2.
     */
    static final String QUIZ = "[{\"text\":\"Unit of 10^-6 m?\",\"options\":[\"mm\",\"µm\",\"nm\"],\"correctOption\":1,"
            + "\"explanation\":\"µ is micro\"},{\"text\":\"Q2\",\"options\":[\"a\",\"b\"],\"correctOption\":0}]";
    /**
     * TemporaryFolder gives each test a fresh root and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    File bucketFile;

    @Before
    public void setUp() throws Exception {
        // Deleting this file makes an online start fail with a storage error, which shows that
        // quiz/anat_q1 under storage.dir is the remote file named by the "anat_q1" pdfPath extra.
        System.setProperty("storage.dir", tmp.getRoot().getPath());
        bucketFile = new File(tmp.getRoot(), "quiz/anat_q1");
        bucketFile.getParentFile().mkdirs();
        Files.write(bucketFile.toPath(), QUIZ.getBytes(StandardCharsets.UTF_8));
        // These singletons live across tests; a null documents map means nothing has been saved
        // yet, which the study test checks.
        FirebaseAuth.getInstance().signOut();
        FirebaseAnalytics.events.clear();
        FirebaseFirestore.getInstance().client.documents = null;
    }

    QuizModuleActivity start() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), QuizModuleActivity.class)
                .putExtra("pdfPath", "anat_q1").putExtra("subjectTitle", "Anatomy").putExtra("subjectId", "a1").putExtra("Name", "Quiz 1");
        // setup() takes the activity through create, start and resume before returning it, so the
        // assertions read the loaded screen.
        return Robolectric.buildActivity(QuizModuleActivity.class, i).setup().get();
    }

    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the activity treats the device as offline and reads only its
        // local copy.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    static String text(QuizModuleActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static View row(QuizModuleActivity a, int i) {
        // Rows are the RecyclerView's attached children; the first test confirms that all three
        // options of Q1 are attached, so index i is option i.
        return ((RecyclerView) a.findViewById(R.id.optionsRecycler)).getChildAt(i);
    }

    @Test
    public void loadsOnlineSavesLocalCopyAndReadsItOffline() throws Exception {
        QuizModuleActivity a = start();
        assertEquals("Unit of 10^-6 m?", text(a, R.id.title_text_view));
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.optionsRecycler)).getChildCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.quizContentScroll).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.progressContainer).getVisibility());
        assertEquals("0 / 2 Questions", text(a, R.id.questionCountText));
        // The online load stores the raw JSON unchanged in filesDir/anat_q1.
        assertEquals(QUIZ, new String(Files.readAllBytes(new File(a.getFilesDir(), "anat_q1").toPath()), StandardCharsets.UTF_8));

        // With the bucket file gone and no network, "µm" can only come from that local copy.
        bucketFile.delete();
        offline();
        a = start();
        assertEquals("µm", ((TextView) row(a, 1).findViewById(R.id.optionText)).getText().toString());
    }

    @Test
    public void missingQuizShowsError() {
        bucketFile.delete();
        QuizModuleActivity a = start();
        // Online with no remote file, the storage error message is shown as the toast.
        assertEquals("Object does not exist at location.", ShadowToast.getTextOfLatestToast());
        offline();
        a = start();
        // Offline with no local copy either, both the progress view and the quiz content stay
        // hidden.
        assertEquals("Error: No data found locally", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.progressContainer).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.quizContentScroll).getVisibility());
    }

    @Test
    public void wrongTapCountsOnceAndShowsExplanation() {
        QuizModuleActivity a = start();
        // The first tap (wrong option 0) is scored and the second (correct option 1) is ignored,
        // giving Wrong 1, Correct 0 and one answered question; row 0 turns red (FFCDD2) and the
        // correct row 1 turns green (C8E6C9).
        row(a, 0).performClick();
        row(a, 1).performClick();
        assertEquals("Wrong: 1", text(a, R.id.wrongCountTextView));
        assertEquals("Correct: 0", text(a, R.id.correctCountTextView));
        assertEquals("1 / 2 Questions", text(a, R.id.questionCountText));
        assertEquals("Explanation: µ is micro", text(a, R.id.explanationTextView));
        assertEquals(View.VISIBLE, a.findViewById(R.id.explanationTextView).getVisibility());
        assertEquals(0xFFFFCDD2, ((ColorDrawable) row(a, 0).getBackground()).getColor());
        assertEquals(0xFFC8E6C9, ((ColorDrawable) row(a, 1).getBackground()).getColor());
    }

    @Test
    public void lastNextShowsResultSavesScoreAndLogs() {
        // The saved score takes "RGUHS", the first entry of this comma-separated list.
        RuntimeEnvironment.getApplication().getSharedPreferences("UniversityPrefs", 0).edit().putString("recentUniversities", "RGUHS,KUHS").commit();
        // Signing in gives the saved document a userId.
        FirebaseAuth.getInstance().signInAnonymously();
        QuizModuleActivity a = start();
        // Pressing the primary button before answering leaves Q1 on screen.
        a.findViewById(R.id.primaryButton).performClick();
        assertEquals("Unit of 10^-6 m?", text(a, R.id.title_text_view));
        row(a, 1).performClick();
        // Once answered, the primary button moves on to Q2, the last question, whose button reads
        // "Submit" and which has no explanation to show.
        a.findViewById(R.id.primaryButton).performClick();
        assertEquals("Q2", text(a, R.id.title_text_view));
        assertEquals("Submit", text(a, R.id.primaryButton));
        assertEquals(View.GONE, a.findViewById(R.id.explanationTextView).getVisibility());
        row(a, 1).performClick();
        // Q1 right and Q2 wrong give 1 of 2, shown as 50%.
        a.findViewById(R.id.secondaryButton).performClick();

        assertEquals(View.VISIBLE, a.findViewById(R.id.result_layout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.quizContentScroll).getVisibility());
        assertEquals("Total Questions: 2", text(a, R.id.totalCountTextView));
        assertEquals("Correct: 1", text(a, R.id.correctCountTextView1));
        assertEquals("Incorrect: 1", text(a, R.id.wrongCountTextView1));
        assertEquals("Your Score: 50%", text(a, R.id.scoreTextView));
        // Documents are keyed by collection and then by document id; "quiz-score" holds exactly
        // one.
        Map<String, Map<String, Object>> saved = FirebaseFirestore.getInstance().client.documents.get("quiz-score");
        assertEquals(1, saved.size());
        Map<String, Object> doc = saved.values().iterator().next();
        assertEquals("Anatomy", doc.get("subject"));
        assertEquals(50, doc.get("score"));
        assertEquals("RGUHS", doc.get("univ"));
        assertEquals(((UserRecord) FirebaseAuth.getInstance().currentUser).info.uid, doc.get("userId"));
        // The event name joins the subjectTitle and Name extras.
        assertTrue(FirebaseAnalytics.events.contains("Quiz_Completed Anatomy - Quiz 1"));
    }

    @Test
    public void studyButtonReviewsWithExplanationsAndSavesNothing() {
        QuizModuleActivity a = start();
        // Tapping row 0 then primary answers Q1 wrongly and Q2 correctly; the second press
        // finishes the quiz and logs the first Quiz_Completed event.
        for (int q = 0; q < 2; q++) {
            row(a, 0).performClick();
            a.findViewById(R.id.primaryButton).performClick();
        }
        // No score document is written here; unlike the previous test, nobody is signed in.
        assertEquals(null, FirebaseFirestore.getInstance().client.documents);

        // Study mode hides the results and restarts at Q1 with its explanation already shown,
        // before any tap.
        a.findViewById(R.id.studyButton).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.result_layout).getVisibility());
        assertEquals("Unit of 10^-6 m?", text(a, R.id.title_text_view));
        assertEquals("Explanation: µ is micro", text(a, R.id.explanationTextView));
        row(a, 1).performClick();
        // The counters were reset, so this wrong tap counts as the first.
        assertEquals("Wrong: 1", text(a, R.id.wrongCountTextView));
        a.findViewById(R.id.primaryButton).performClick();
        // On the last question in study mode the button still reads "Next", not "Submit", and
        // pressing it shows the results again, logging a second completion.
        assertEquals("Next", text(a, R.id.primaryButton));
        a.findViewById(R.id.primaryButton).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.result_layout).getVisibility());
        assertEquals(2, FirebaseAnalytics.events.stream().filter(e -> e.startsWith("Quiz_Completed")).count());

        // Exit leaves the results and returns to the quiz content at Q1.
        a.findViewById(R.id.exitButton).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.result_layout).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.quizContentScroll).getVisibility());
        assertEquals("Unit of 10^-6 m?", text(a, R.id.title_text_view));
    }
}
