/*
 * Robolectric tests of PdfViewerSlider, a viewer with one tab per paper of the current subject.
 * They cover which paper opens, where its bytes come from and when a local copy is saved, answer
 * pages shown as text, the remembered page for notes, next and previous stepping, the
 * text-to-speech menu, the bug report event and token storage. setUp parses a three-paper subject
 * into AppState.appData, marks the user signed in, and writes a three-page PDF for each paper
 * under tmp's "mbbs" folder. The visible view shows "page / count", which shown() reads.
 */
package com.ixrevio.mbbsquestionbank;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.speech.tts.TextToSpeech;
import android.support.v4.media.session.AppState;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import app.listeners2.TokenCompleteListener;
import auth.AuthTokenData;
import data.DataStore;
import util.ErrorReporter;

@RunWith(RobolectricTestRunner.class)
public class PdfTest {
    /**
     * Its page tree declares three pages, which is why opened papers report "1 / 3".
     */
    static final String PDF = "%PDF-1.4\n1 0 obj <</Type /Pages /Count 3>>\n2 0 obj <</Type /Page>>\n"
            + "3 0 obj <</Type /Page>>\n4 0 obj <</Type /Page>>\n%%EOF";
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    Context ctx;

    @Before
    public void setUp() throws Exception {
        System.setProperty("storage.dir", tmp.getRoot().getPath());
        ctx = RuntimeEnvironment.getApplication();
        AppState.appData = DataStore.parse("{\"currentTitle\":\"Anatomy papers\",\"subjects\":[{\"id\":\"s1\",\"title\":\"Anatomy\",\"branch\":\"m\",\"category\":\"p\","
                + "\"papers\":[{\"name\":\"2019\",\"pdfPath\":\"an19\"},{\"name\":\"2020\",\"pdfPath\":\"an20\"},"
                + "{\"name\":\"2021\",\"pdfPath\":\"an21\"}]}]}");
        // Lets most tests skip sign-in. The sign-in test clears it again.
        ErrorReporter.signedIn = true;
        // The viewer fetches papers from these files, while local() points to the storage path. A
        // local copy therefore exists only after an explicit download.
        for (String p : new String[]{"an19", "an20", "an21"}) put(new File(tmp.getRoot(), "mbbs/" + p + ".pdf"), PDF);
    }

    static void put(File f, String text) throws Exception {
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(UTF_8));
    }

    File local(String name) {
        return new File(ErrorReporter.getStoragePath(ctx), name);
    }

    /**
     * The "x" pdfPath extra is not a real paper. The viewer picks the paper by Name within subject
     * "s1", so opening "2020" shows an20.
     */
    PdfViewerSlider open(String name, String category, boolean offline, boolean answer) {
        Intent i = new Intent(ctx, PdfViewerSlider.class).putExtra("subjectId", "s1").putExtra("Name", name)
                .putExtra("pdfPath", "x").putExtra("category", category).putExtra("branch", "m")
                .putExtra("year", "2019").putExtra("isOffline", offline).putExtra("isAnswerPaper", answer);
        return show(i);
    }

    /**
     * Builds the activity, then advances the main looper 200 ms so posted loading finishes before
     * assertions.
     */
    static PdfViewerSlider show(Intent i) {
        PdfViewerSlider a = Robolectric.buildActivity(PdfViewerSlider.class, i).setup().get();
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        return a;
    }

    /**
     * pdfView takes precedence when both views are visible, and "" means neither is.
     */
    static String shown(PdfViewerSlider a) {
        return a.pdfView.getVisibility() == View.VISIBLE ? a.pdfView.getText().toString()
                : a.contentView.getVisibility() == View.VISIBLE ? a.contentView.getText().toString() : "";
    }

    /**
     * A PopupMenu supplies an empty Menu for onCreateOptionsMenu to fill without an action bar.
     */
    static Menu menu(PdfViewerSlider a) {
        Menu menu = new PopupMenu(a, a.pdfView).getMenu();
        a.onCreateOptionsMenu(menu);
        return menu;
    }

    /**
     * Tabs run newest first, so 2021 sits at tab 0 and the requested 2020 is tab 1. The heading
     * comes from currentTitle, and viewing online saves no local file.
     */
    @Test
    public void opensRequestedPaperFromBucketUnderHeading() {
        PdfViewerSlider a = open("2020", "p", false, false);
        assertEquals(1, a.tabLayout.getSelectedTabPosition());
        assertEquals("2021", ((TextView) ((android.view.ViewGroup) a.tabLayout.getChildAt(0)).getChildAt(0)).getText());
        assertEquals("1 / 3", shown(a));
        assertEquals("Anatomy papers", ((TextView) a.findViewById(R.id.pdfcontenttitle)).getText().toString());
        assertEquals(View.GONE, a.progressBar.getVisibility());
        assertFalse(local("an20.pdf").exists());
    }

    /**
     * The first row is an21 because the list is reversed. Download saves an21.pdf locally. The
     * answer, fetched from the "v2/pyqa/" + branch_category_year path, is saved as "an21" and also
     * stores an app-check token. With the network gone, a plain row click still shows the saved
     * copy.
     */
    @Test
    public void downloadFromPaperListSavesPaperAndAnswerOffline() throws Exception {
        put(new File(tmp.getRoot(), "v2/pyqa/m_p_2019/an21"), "<p>Downloaded answer</p>");
        Intent list = new Intent(ctx, PaperYearsActivity.class).putExtra("subjectId", "s1").putExtra("category", "p")
                .putExtra("branch", "m").putExtra("year", "2019");
        PaperYearsActivity papers = Robolectric.buildActivity(PaperYearsActivity.class, list).setup().get();
        View row = ((android.view.ViewGroup) papers.findViewById(R.id.paperslist)).getChildAt(0);
        row.findViewById(R.id.paperRowDownload).performClick();
        assertEquals("1 / 3", shown(viewer(papers)));
        assertTrue(local("an21.pdf").length() > 0);

        row.findViewById(R.id.paperRowAnswer).performClick();
        assertEquals("Downloaded answer", shown(viewer(papers)).trim());
        assertTrue(local("an21").exists());
        assertNotNull(ctx.getSharedPreferences("app_check_prefs", 0).getString("app_check_token", null));

        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        row.performClick();
        assertEquals("1 / 3", shown(viewer(papers)));
    }

    /**
     * Once the remote paper is deleted, an offline open leaves no local file behind. After the
     * remote is restored, the same open succeeds.
     */
    @Test
    public void failedOfflineDownloadLeavesNoEmptyPaper() throws Exception {
        new File(tmp.getRoot(), "mbbs/an21.pdf").delete();
        open("2021", "p", true, false);
        assertFalse(local("an21.pdf").exists());
        put(new File(tmp.getRoot(), "mbbs/an21.pdf"), PDF);
        assertEquals("1 / 3", shown(open("2021", "p", true, false)));
    }

    static PdfViewerSlider viewer(PaperYearsActivity papers) {
        return show(shadowOf(papers).getNextStartedActivity());
    }

    /**
     * In category "n" a back press saves lastPage_an19 and returns to the paper list. The stored
     * page is zero-based: 2 reopens at "3 / 3".
     */
    @Test
    public void notesRememberLastPage() {
        PdfViewerSlider a = open("2019", "n", false, false);
        a.onBackPressed();
        assertEquals(PaperYearsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ctx.getSharedPreferences("PdfViewerPrefs", 0).contains("lastPage_an19"));
        ctx.getSharedPreferences("PdfViewerPrefs", 0).edit().putInt("lastPage_an19", 2).commit();
        assertEquals("3 / 3", shown(open("2019", "n", false, false)));
    }

    /**
     * A local file named by pdfPath without extension is used as the cached answer, with its HTML
     * tags dropped from the shown text. an21 has no answer anywhere, so the viewer toasts, stays
     * on the paper and hides the content view.
     */
    @Test
    public void answerPageCachedOrMissing() throws Exception {
        put(local("an19"), "<b>Cached answer</b>");
        assertEquals("Cached answer", shown(open("2019", "p", false, true)));

        PdfViewerSlider a = open("2021", "p", false, true);
        assertEquals("Answer Paper not available currently!", ShadowToast.getTextOfLatestToast());
        assertEquals("1 / 3", shown(a));
        assertEquals(View.GONE, a.contentView.getVisibility());
    }

    /**
     * Not signed in, the viewer signs in before loading and sets the flag. Offline with no network
     * and no local copy, it toasts and returns to the paper list.
     */
    @Test
    public void signsInThenLoadsAndGoesBackWithoutNetwork() {
        ErrorReporter.signedIn = false;
        assertEquals("1 / 3", shown(open("2020", "p", false, false)));
        assertTrue(ErrorReporter.signedIn);

        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        PdfViewerSlider a = open("2020", "p", true, false);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Connectivity Error!"));
        assertEquals(PaperYearsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Opening 2021 lands on tab 0 with previous disabled. Two nexts reach an19 on the last tab,
     * where next is disabled, and previous returns to tab 1, an20, at page 1.
     */
    @Test
    public void nextAndPreviousStepThroughTabs() {
        PdfViewerSlider a = open("2021", "p", false, false);
        Button next = a.findViewById(R.id.nextbutton), prev = a.findViewById(R.id.prevbutton);
        assertFalse(prev.isEnabled());
        next.performClick();
        next.performClick();
        assertEquals("an19", a.pdfPath);
        assertFalse(next.isEnabled());
        prev.performClick();
        assertEquals(1, a.tabLayout.getSelectedTabPosition());
        assertEquals("an20", a.pdfPath);
        assertEquals("1 / 3", shown(a));
    }

    /**
     * Listen creates an engine and speaks the placeholder once init reports success, and the item
     * turns into Stop. Stop shuts that engine down. A third press builds a new engine, whose
     * onDone posts the title reset to the main looper, hence the idle.
     */
    @Test
    public void listenSpeaksPlaceholderAndReturnsToListen() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        PdfViewerSlider a = open("2019", "p", false, false);
        MenuItem listen = menu(a).findItem(R.id.listendata);
        a.onOptionsItemSelected(listen);
        shadowOf(a.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Audio not available yet", shadowOf(a.tts).getLastSpokenText());
        assertEquals("Stop", listen.getTitle());
        TextToSpeech first = a.tts;
        a.onOptionsItemSelected(listen);
        assertTrue(shadowOf(first).isShutdown());
        assertEquals("Listen", listen.getTitle());

        a.onOptionsItemSelected(listen);
        shadowOf(a.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(a.tts).getUtteranceProgressListener().onDone("u");
        ShadowLooper.idleMainLooper();
        assertEquals("Listen", listen.getTitle());
    }

    /**
     * Reporting returns false, logs "ReportBugPDF " plus the current pdfPath and toasts. After
     * moving to the next tab the item reads "Report Bug".
     */
    @Test
    public void reportBugLogsEventForCurrentPaper() {
        PdfViewerSlider a = open("2020", "p", false, false);
        Menu menu = menu(a);
        assertFalse(a.onOptionsItemSelected(menu.findItem(R.id.reportbug)));
        assertTrue(FirebaseAnalytics.events.contains("ReportBugPDF an20"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Issue Reported"));
        ((Button) a.findViewById(R.id.nextbutton)).performClick();
        assertEquals("Report Bug", menu.findItem(R.id.reportbug).getTitle());
    }

    /**
     * The refresh button stores an app-check token. A later Auth token completion through
     * TokenCompleteListener of kind 1 leaves that stored value unchanged.
     */
    @Test
    public void refreshTokenButtonStoresToken() {
        PdfViewerSlider a = open("2020", "p", false, false);
        assertNull(ctx.getSharedPreferences("app_check_prefs", 0).getString("app_check_token", null));
        a.findViewById(R.id.refreshpdftoken).performClick();
        String appCheck = ctx.getSharedPreferences("app_check_prefs", 0).getString("app_check_token", null);
        assertNotNull(appCheck);
        // A later Auth token is kept beside it and does not replace it.
        TaskCompletionSource<AuthTokenData> auth = new TaskCompletionSource<>();
        auth.setResult(new AuthTokenData("jwt"));
        new TokenCompleteListener(ctx, 1).onComplete(auth.getTask());
        assertEquals(appCheck, ctx.getSharedPreferences("app_check_prefs", 0).getString("app_check_token", null));
    }
}
