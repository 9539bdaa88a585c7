/*
 * Robolectric tests of the browsing screens: university picker, subject list, paper list and year
 * picker. Each screen is driven by the Intent extras branch, category, year and subjectId, against
 * a fixed dataset parsed into AppState.appData before every test. The tests check search
 * filtering, ordering by recent use stored in SharedPreferences, headings built from branch and
 * category, and which screen each click, back press or home item opens, along with the extras it
 * carries.
 */
package com.ixrevio.mbbsquestionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.AppState;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import data.DataStore;
import util.ErrorReporter;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * All five subjects use branch "m". Anatomy appears in categories p, s and q, "NEET" sits in
     * category g, and Physiology in p has no papers. Ids follow "m" + category + "a" for the four
     * non-Physiology entries, which is how extras() picks a subject.
     */
    private static final String JSON = "{\"subjects\":["
            + "{\"id\":\"mpa\",\"title\":\"Anatomy\",\"branch\":\"m\",\"category\":\"p\",\"papers\":[{\"name\":\"Model 1\",\"pdfPath\":\"mpa1\"}]},"
            + "{\"id\":\"mpp\",\"title\":\"Physiology\",\"branch\":\"m\",\"category\":\"p\",\"papers\":[]},"
            + "{\"id\":\"msa\",\"title\":\"Anatomy\",\"branch\":\"m\",\"category\":\"s\",\"papers\":[{\"name\":\"Syl\",\"pdfPath\":\"msa1\"}]},"
            + "{\"id\":\"mga\",\"title\":\"NEET\",\"branch\":\"m\",\"category\":\"g\",\"papers\":[{\"name\":\"NEET 2022\",\"pdfPath\":\"n22\"},{\"name\":\"NEET 2023\",\"pdfPath\":\"n23\"}]},"
            + "{\"id\":\"mqa\",\"title\":\"Anatomy\",\"branch\":\"m\",\"category\":\"q\",\"papers\":[{\"name\":\"Quiz 1\",\"pdfPath\":\"q1\"}]}]}";

    @Before
    public void setUp() throws Exception {
        AppState.appData = DataStore.parse(JSON);
    }

    /**
     * subjectId comes from the category alone: category "g" gives "mga", the NEET subject, and "q"
     * gives "mqa".
     */
    private static Intent extras(Intent i, String branch, String category, String year) {
        return i.putExtra("branch", branch).putExtra("category", category).putExtra("year", year).putExtra("subjectId", "m" + category + "a");
    }

    private static <T extends Activity> T start(Class<T> c, String branch, String category, String year) {
        Context ctx = org.robolectric.RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(c, extras(new Intent(ctx, c), branch, category, year)).setup().get();
    }

    /**
     * Fails unless the next started activity is of the expected class, then returns its intent so
     * callers can check extras.
     */
    private static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * Reads a TextView from a laid-out row, so it relies on the list's rows being its direct
     * children.
     */
    private static String text(ViewGroup list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Before any search the top grid lists 11 entries and the bottom grid 1. "kuhs" leaves 1 and
     * 0, and an empty query restores 11. Clicking position 1 opens SubjectListActivity with branch
     * "ku", the same category and year "0". The picker then finishes and stores "ku" as the recent
     * university.
     */
    @Test
    public void universityPickerFiltersBothGridsAndOpensSubjectList() {
        UniversityNewActivity a = start(UniversityNewActivity.class, null, "s", null);
        GridView top = a.findViewById(R.id.gridViewTop), bottom = a.findViewById(R.id.gridViewBottom);
        assertEquals(11, top.getAdapter().getCount());
        assertEquals(1, bottom.getAdapter().getCount());
        ((SearchView) a.findViewById(2131362565)).setQuery("kuhs", false);
        assertEquals(1, top.getAdapter().getCount());
        assertEquals(0, bottom.getAdapter().getCount());
        ((SearchView) a.findViewById(2131362565)).setQuery("", false);
        assertEquals(11, top.getAdapter().getCount());
        // getView builds a detached row for position 1. Its click listener alone is enough to
        // trigger navigation.
        top.getAdapter().getView(1, null, top).performClick();
        Intent i = next(a, SubjectListActivity.class);
        assertEquals("ku", i.getStringExtra("branch"));
        assertEquals("s", i.getStringExtra("category"));
        assertEquals("0", i.getStringExtra("year"));
        assertTrue(a.isFinishing());
        assertEquals("ku", a.getSharedPreferences("UniversityPrefs", 0).getString("recentUniversities", ""));
    }

    /**
     * The stored recent "Physiology" lists that subject first, ahead of Anatomy. The heading is
     * built from branch m and category p. The query "ANA" matches Anatomy regardless of case, and
     * clicking it opens the paper list for "mpa".
     */
    @Test
    public void subjectListShowsRecentsFirstSearchesAndOpensSubjects() {
        Context ctx = org.robolectric.RuntimeEnvironment.getApplication();
        // The key combines branch, category and year, giving "recentSubjects_m_p_0" here.
        ctx.getSharedPreferences("SubjectPrefs", 0).edit().putString("recentSubjects_m_p_0", "Physiology,").commit();
        SubjectListActivity a = start(SubjectListActivity.class, "m", "p", "0");
        ViewGroup list = a.findViewById(R.id.recyclerview);
        assertEquals("MBBS Model Papers", ((TextView) a.findViewById(R.id.header_textview)).getText().toString());
        assertEquals(2, list.getChildCount());
        assertEquals("Physiology", text(list, 0, R.id.subjectRowTitle));
        ((SearchView) a.findViewById(R.id.search)).setQuery("ANA", false);
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();
        Intent i = next(a, PaperYearsActivity.class);
        assertEquals("mpa", i.getStringExtra("subjectId"));
        // Anatomy moves to the front and the earlier trailing comma is gone, so the stored list is
        // rebuilt from its entries.
        assertEquals("Anatomy,Physiology", ctx.getSharedPreferences("SubjectPrefs", 0).getString("recentSubjects_m_p_0", ""));

        // Syllabus of a university without subjects falls back to branch m and opens the viewer.
        a = start(SubjectListActivity.class, "rg", "s", "0");
        list = a.findViewById(R.id.recyclerview);
        assertEquals("RGUHS Syllabus", ((TextView) a.findViewById(R.id.header_textview)).getText().toString());
        // In the syllabus category a row click skips the paper list and opens the viewer with the
        // subject's paper path "msa1" and name "Syl".
        list.getChildAt(0).performClick();
        i = next(a, PdfViewerSlider.class);
        assertEquals("msa1", i.getStringExtra("pdfPath"));
        assertEquals("Syl", i.getStringExtra("Name"));
    }

    /**
     * No subject matches rg in either case. For category q the screen toasts and goes home. For
     * category p it toasts, shows the empty screen, and its button opens the branch m model papers
     * instead.
     */
    @Test
    public void emptySubjectListsToastAndGoHomeOrShowEmptyScreen() {
        SubjectListActivity a = start(SubjectListActivity.class, "rg", "q", "0");
        assertEquals("We are still uploading content for Quiz module. Please check later!", ShadowToast.getTextOfLatestToast());
        next(a, HomeActivity.class);

        a = start(SubjectListActivity.class, "rg", "p", "0");
        assertEquals("RGUHS Previous Year Question Papers", ((TextView) a.findViewById(R.id.header_textview)).getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("meanwhile Please check model papers!"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.emptyScreen).getVisibility());
        a.findViewById(R.id.emptyButton).performClick();
        Intent i = next(a, SubjectListActivity.class);
        assertEquals("m", i.getStringExtra("branch"));
        assertEquals("p", i.getStringExtra("category"));
    }

    /**
     * Category g lists papers in reverse order, so "NEET 2023" comes first, and a search narrows
     * the list to one row. Whether the viewer opens offline depends on a local file. The answer
     * button sets isAnswerPaper, and in category q it is hidden while a row click opens the quiz.
     */
    @Test
    public void paperListReversesSearchesAndOpensViewerOrQuiz() throws Exception {
        PaperYearsActivity a = start(PaperYearsActivity.class, "m", "g", "0");
        ViewGroup list = a.findViewById(R.id.paperslist);
        assertEquals("NEET Exam Papers", ((TextView) a.findViewById(R.id.paperpapersheading)).getText().toString());
        assertEquals("NEET 2023", text(list, 0, R.id.paperRowName));
        ((SearchView) a.findViewById(R.id.paperspagesearch)).setQuery("2022", false);
        assertEquals(1, list.getChildCount());
        // A file named pdfPath + ".pdf" under the storage path is what makes the click pass
        // isOffline true.
        assertTrue(new File(ErrorReporter.getStoragePath(a), "n22.pdf").createNewFile());
        list.getChildAt(0).performClick();
        Intent i = next(a, PdfViewerSlider.class);
        assertEquals("n22", i.getStringExtra("pdfPath"));
        assertTrue(i.getBooleanExtra("isOffline", false));
        assertTrue(!i.getBooleanExtra("isAnswerPaper", true));

        a = start(PaperYearsActivity.class, "m", "p", "0");
        list = a.findViewById(R.id.paperslist);
        assertEquals("MBBS Anatomy Model Papers", ((TextView) a.findViewById(R.id.paperpapersheading)).getText().toString());
        list.getChildAt(0).findViewById(R.id.paperRowAnswer).performClick();
        i = next(a, PdfViewerSlider.class);
        assertTrue(i.getBooleanExtra("isAnswerPaper", false));
        assertTrue(!i.getBooleanExtra("isOffline", true));

        a = start(PaperYearsActivity.class, "m", "q", "0");
        list = a.findViewById(R.id.paperslist);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.paperRowAnswer).getVisibility());
        list.getChildAt(0).performClick();
        i = next(a, QuizModuleActivity.class);
        assertEquals("q1", i.getStringExtra("pdfPath"));
        assertEquals("Anatomy", i.getStringExtra("subjectTitle"));
    }

    /**
     * Buttons for 2017 through 2020 send year "1" through "4" in that order and keep the branch. A
     * new picker is built each round because the previous one finished.
     */
    @Test
    public void yearPickerOpensSubjectListForYear() {
        int[] ids = {R.id.year2017, R.id.year2018, R.id.year2019, R.id.year2020};
        for (int y = 0; y < 4; y++) {
            PreviousPapersActivity a = start(PreviousPapersActivity.class, "rg", "p", null);
            a.findViewById(ids[y]).performClick();
            Intent i = next(a, SubjectListActivity.class);
            assertEquals(String.valueOf(y + 1), i.getStringExtra("year"));
            assertEquals("rg", i.getStringExtra("branch"));
            assertTrue(a.isFinishing());
        }
    }

    /**
     * Columns: screen, target of back, target of the action bar up item. R.id.home always leads to
     * HomeActivity and finishes the screen. A back press from the paper list passes branch and
     * category to the subject list.
     */
    @Test
    public void backUpAndHomeLeadWhereEachScreenSays() {
        Class<?>[][] cases = {
                {UniversityNewActivity.class, HomeActivity.class, HomeActivity.class},
                {SubjectListActivity.class, HomeActivity.class, HomeActivity.class},
                {PaperYearsActivity.class, SubjectListActivity.class, SubjectListActivity.class},
                {PreviousPapersActivity.class, HomeActivity.class, HomeActivity.class}};
        for (Class<?>[] c : cases) {
            @SuppressWarnings("unchecked") Class<? extends Activity> screen = (Class<? extends Activity>) c[0];
            Activity a = start(screen, "m", "p", "0");
            // Each next() consumes the intent it checks, and a fresh activity is started before
            // every action.
            a.onBackPressed();
            Intent i = next(a, c[1]);
            if (c[1] == SubjectListActivity.class) {
                assertEquals("m", i.getStringExtra("branch"));
                assertEquals("p", i.getStringExtra("category"));
            }
            assertTrue(a.isFinishing());
            a = start(screen, "m", "p", "0");
            shadowOf(a).clickMenuItem(android.R.id.home);
            next(a, c[2]);
            a = start(screen, "m", "p", "0");
            shadowOf(a).clickMenuItem(R.id.home);
            next(a, HomeActivity.class);
            assertTrue(a.isFinishing());
        }
    }
}
