/*
 * Shows one subject's papers as tabs and loads the selected one, either as a PDF or, for answer
 * papers, as HTML text. It uses a local copy when one exists and Firebase Storage otherwise.
 * onCreate builds one tab per Paper from AppState.appData, in the same order PaperYearsActivity
 * shows them. A delayed ActionRunnable and a PdfViewerHolder tab listener are attached; showPage
 * chooses the offline or online path and calls loadPdf. loadPdf tries a cached PDF, cached text,
 * remote answer text, a remote PDF and then loadOfflineOrDownload, sending PDFs to renderPdf.
 * Asynchronous results go to listener objects built with this activity. The pdfPath, category,
 * offline and tts fields are shared across these steps, and createBackIntent sends category,
 * branch, year and subjectId back.
 */
package com.ixrevio.mbbsquestionbank;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v4.media.session.AppState;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import appcheck.TokenSource;

import callbacks.ActionCompleteListener;

import clicks.ActionClickListener;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import androidx.core.content.ContextCompat;

import data.DataStore;

import fit.PdfFitMode;

import helpers.AppCheckProvider;
import helpers.PageTracker;

import holders.ValueHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import model.Paper;

import pdf.PdfRenderBuilder;

import registry.ComponentRegistry;

import services.ServiceContext;

import strings.StringUtil;

import tasks.ActionRunnable;

import text.HtmlTextUtil;

import app.listeners2.HtmlCacheWriteListener;
import app.listeners2.PdfAuthFailureListener;
import app.listeners2.PdfBytesLoadListener;
import app.listeners2.PdfDownloadSuccessListener;
import app.listeners2.PdfFallbackFailureListener;
import app.listeners2.PdfSliderHolder;
import app.listeners2.PdfLoadRetryCallback;
import app.listeners2.PdfViewerHolder;
import app.listeners2.TabStepClickListener;
import app.listeners2.TokenCompleteListener;
import app.listeners2.TtsInitListener;
import app.listeners2.TtsProgressListener;

import util.ErrorReporter;

public class PdfViewerSlider extends AppCompatActivity {

    public String pdfPath;
    public String subjectId;
    public static final int INITIAL_PAGE = 0;
    /**
     * The subject's papers in tab order. Tab positions index straight into this list in showPage,
     * in the report-bug item and for the next/previous buttons, so it must keep the order the tabs
     * were built in.
     */
    public ArrayList pdfItems;
    public TabLayout tabLayout;
    public boolean offline;
    public boolean answerPaper;
    public PDFView pdfView;
    public ProgressBar progressBar;
    public TextView loadingText;
    public TextToSpeech tts;
    public MenuItem listenMenuItem;
    public String branch;
    public String category;
    public String year;

    public TextView contentView;
    /**
     * Gate for the remote answer-text branch of loadPdf, which runs only while this is false; the
     * remote PDF branch sets it back to false.
     */
    public boolean tokenFetched = false;


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        try {

            if (pdfView != null) {
                // The current page is read and saved before pdfView.recycle() is called. loadPdf reads a
                // saved page back only for category "n".
                PageTracker.saveLastPage(PdfViewerSlider.this, pdfPath, pdfView.getCurrentPage(), category);
                pdfView.recycle();
            }
            // The target screen depends on category, as chosen by createBackIntent.
            startActivity(createBackIntent());
            overridePendingTransition(R.anim.slide_from_left, R.anim.fade_out_activity);
            finish();
        } catch (Exception e) {
            ErrorReporter.report(e);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_slider);
        ui.ScreenSetup.init(PdfViewerSlider.this, false);

        try {

            // Without AppState.appData the paper list cannot be built, so the screen moves to
            // MainActivity and returns before any extra or view is read.
            if (AppState.appData == null) {
                startActivity(new Intent(PdfViewerSlider.this, MainActivity.class));
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                finish();
                return;
            }
            String name = "";
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                subjectId = bundle.getString("subjectId");
                branch = bundle.getString("branch");
                year = bundle.getString("year");
                offline = bundle.getBoolean("isOffline");
                answerPaper = bundle.getBoolean("isAnswerPaper");
                pdfPath = bundle.getString("pdfPath");
                category = bundle.getString("category");
                name = bundle.getString("Name");
            }
            // Read after the extras so the subjectId from the intent is used for the lookup.
            pdfItems = AppState.appData.getPapers(subjectId);
            tabLayout = findViewById(R.id.pdfviewertabLayout);
            tabLayout.setKeepScreenOn(true);
            TabLayout.Tab tab;
            ArrayList<String> tabNames = new ArrayList<>();
            // Reversed for "p" and "g" exactly as in PaperYearsActivity, so each tab lines up with
            // the row the user tapped there.
            if (category != null && (category.equals("p") || category.equals("g"))) {
                Collections.reverse(pdfItems);
            }
            // One tab per paper, titled with its name; tabNames keeps the names in the same order
            // for the runnable below.
            for (Paper pdfItem : (ArrayList<Paper>) pdfItems) {
                tab = tabLayout.newTab();
                String titleText = pdfItem.name;
                tab.setText(titleText);
                tabLayout.addTab(tab);
                tabNames.add(pdfItem.name);
            }
            tabLayout.setSmoothScrollingEnabled(true);

            final String finalName = name;
            Handler handler = new Handler(Looper.getMainLooper());
            // The runnable gets the tab names and the Name extra of the paper that was picked.
            // Because it is posted to the main looper with a 100 ms delay, it runs only after
            // onCreate returns, by which time the tab listener and the view fields below are set.
            handler.postDelayed(new ActionRunnable(this, tabNames, finalName, 9), 100);

            tabLayout.addOnTabSelectedListener(new PdfViewerHolder(this));
            // Blocks screenshots and screen recording of this screen
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);

            progressBar = findViewById(R.id.pb);
            pdfView = findViewById(R.id.pdfView);
            loadingText = findViewById(R.id.loadingText);
            contentView = findViewById(R.id.pdfcontentView);
            FloatingActionButton refreshToken = findViewById(R.id.refreshpdftoken);
            refreshToken.setOnClickListener(new ActionClickListener(this, 9));

        } catch (Exception e) {
            ErrorReporter.report(e);
        }

    }

    /**
     * Loads the paper at the tab's position. Offline mode passes usingNormalStorage false. Online
     * mode needs a connection and passes true. With neither, it shows a toast and leaves the
     * screen. After the load starts, it stops any speech, resets the Listen item, shows
     * appData.currentTitle when set, and enables the buttons by position: with 5 papers and tab 4
     * selected, next is disabled and prev is enabled.
     */
    public static void showPage(PdfViewerSlider activity, TabLayout.Tab tab) {
        try {

            activity.setLoading(View.VISIBLE);

            if (activity.pdfView != null) {
                // pdfView.recycle() is called before every load, as it is in onBackPressed and
                // onDestroy.
                activity.pdfView.recycle();
            }

            if (activity.offline) {
                // The paper's pdfPath serves both as the remote file id and as the local file name
                // under the app storage path.
                activity.loadPdf(((Paper) activity.pdfItems.get(tab.getPosition())).pdfPath,
                        ErrorReporter.getStoragePath(activity.getApplicationContext()),
                        ((Paper) activity.pdfItems.get(tab.getPosition())).pdfPath, false, activity.answerPaper);
            } else if (ErrorReporter.isInternetAvailable(activity.getApplicationContext())) {
                activity.loadPdf(((Paper) activity.pdfItems.get(tab.getPosition())).pdfPath,
                        ErrorReporter.getStoragePath(activity.getApplicationContext()),
                        ((Paper) activity.pdfItems.get(tab.getPosition())).pdfPath, true, activity.answerPaper);
            } else {
                Toast.makeText(activity.getApplicationContext(),
                        "Connectivity Error! Please connect to internet & try again",
                        Toast.LENGTH_SHORT).show();
                activity.onBackPressed();
            }

            // Reset TTS state
            if (activity.tts != null) {
                activity.tts.stop();
                // shutdown releases the engine for good; speak always builds a new TextToSpeech,
                // so the old instance is not reused.
                activity.tts.shutdown();
            }
            if (activity.listenMenuItem != null) {
                activity.listenMenuItem.setIcon(R.drawable.ic_hearing_black_24dp);
                activity.listenMenuItem.setTitle("Listen");
            }

            TextView heading = activity.findViewById(R.id.pdfcontenttitle);
            heading.setSelected(true);

            DataStore store = AppState.appData;
            if (store != null) {
                String newTitle = store.currentTitle;
                if (newTitle != null) {
                    heading.setText(newTitle);
                }
            }

            Button nextButton = activity.findViewById(R.id.nextbutton);
            Button prevButton = activity.findViewById(R.id.prevbutton);

            nextButton.setEnabled((tab.getPosition() + 1) < activity.pdfItems.size());
            prevButton.setEnabled(tab.getPosition() > 0);

            // Enabled buttons use the black colour resource and disabled ones light grey, so the
            // state is visible as well as enforced.
            nextButton.setTextColor(nextButton.isEnabled()
                    ? ContextCompat.getColor(activity.getApplicationContext(), R.color.black)
                    : Color.LTGRAY);
            prevButton.setTextColor(prevButton.isEnabled()
                    ? ContextCompat.getColor(activity.getApplicationContext(), R.color.black)
                    : Color.LTGRAY);

            // New listeners bound to this tab replace the earlier ones on each call, so they do
            // not keep a tab from an earlier page.
            nextButton.setOnClickListener(new TabStepClickListener(activity, tab, 0));
            prevButton.setOnClickListener(new TabStepClickListener(activity, tab, 1));

        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pdf_menu, menu);
        // Set once the menu exists; until then listenMenuItem is null and showPage skips the icon
        // reset.
        listenMenuItem = menu.findItem(R.id.listendata);
        return true;
    }

    /**
     * Speech is stopped and the PDF view recycled before super.onDestroy, so neither keeps running
     * after the screen closes.
     */
    @Override
    public final void onDestroy() {

        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        if (pdfView != null)
            pdfView.recycle();
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The tapped Listen item is kept so that showPage can reset its icon and title later.
        if (id == R.id.listendata) listenMenuItem = item;
        try {
            if (id == android.R.id.home) {
                startActivity(createBackIntent());
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                finish();
            } else if (id == R.id.reportbug) {
                // Logs the pdfPath of the paper at the selected tab, with the offline flag, and
                // returns false without reaching the super call.
                Paper currentSlide = (Paper) pdfItems.get(tabLayout.getSelectedTabPosition());
                ErrorReporter.logEvent(this.getApplicationContext(), "ReportBugPDF", currentSlide.pdfPath, offline);
                Toast.makeText(PdfViewerSlider.this, "Issue Reported and will be addressed soon. Thank You!", Toast.LENGTH_SHORT).show();
                return false;
            } else if (id == R.id.home) {
                Intent i = new Intent(PdfViewerSlider.this, HomeActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing HomeActivity in the task has the
                // activities above it cleared, instead of another copy being stacked on top.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                finish();
                return true;
            } else if (id == R.id.listendata) {
                // Any current speech is stopped first. The item's title serves as the toggle
                // state: "Listen" starts reading contentView's text with HTML removed, and any
                // other title just resets the item to the Listen icon and text.
                if (tts != null) {
                    tts.stop();
                    tts.shutdown();
                }
                if (Objects.equals(item.getTitle(), "Listen")) {
                    // HtmlTextUtil.fromHtml is used on API 24 (N) and later, and the older
                    // Html.fromHtml below that.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        speak(HtmlTextUtil.fromHtml(contentView.getText().toString()).toString());
                    } else {
                        speak(Html.fromHtml(contentView.getText().toString()).toString());
                    }
                } else {
                    item.setIcon(R.drawable.ic_hearing_black_24dp);
                    item.setTitle("Listen");
                }
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Null, empty or under-200-character text is replaced with a fixed notice, so a 150-character
     * answer speaks the notice instead. Each call creates a new engine, whose TtsInitListener
     * holds the text and whose progress goes to TtsProgressListener.
     */
    public final void speak(String text) {
        if (text == null || text.isEmpty() || text.length() < 200) {
            text = "Audio not available yet";
        }
        tts = new TextToSpeech(this, new TtsInitListener(this, text));
        tts.setOnUtteranceProgressListener(new TtsProgressListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Joins the fields with dashes: branch "m", category "p", subject "12" and path "x" give
        // "m-p-12-x", and a null field appears as "null".
        String dataString = branch + "-" + category + "-" + subjectId + "-" + pdfPath;
        ErrorReporter.logScreen(this.getApplicationContext(), dataString);
    }

    /**
     * Categories "s" and "i" return to SubjectListActivity. Any other category, including null,
     * returns to PaperYearsActivity, which also needs subjectId to reload its list.
     */
    public final Intent createBackIntent() {
        Intent i;
        if (category != null && (category.equals("s") || category.equals("i"))) {
            i = new Intent(PdfViewerSlider.this, SubjectListActivity.class);
        } else {
            i = new Intent(PdfViewerSlider.this, PaperYearsActivity.class);
            i.putExtra("subjectId", subjectId);
        }
        i.putExtra("category", category);
        i.putExtra("branch", branch);
        i.putExtra("year", year);
        return i;
    }

    /**
     * Shows or hides the spinner and its label together; callers pass View.VISIBLE or View.GONE.
     */
    public final void setLoading(int visibility) {
        progressBar.setVisibility(visibility);
        loadingText.setVisibility(visibility);
    }

    /**
     * Requests a token from an AppCheckProvider built on a ServiceContext, falling back to this
     * activity when the application context is null; the result goes to an ActionCompleteListener,
     * and errors are only reported.
     */
    public final void refreshAppCheckToken() {
        try {
            Context context = this.getApplicationContext();
            if (context == null) context = PdfViewerSlider.this;
            AppCheckProvider appCheckProvider = new AppCheckProvider(new ServiceContext(context));
            appCheckProvider.requestToken().addOnCompleteListener(new ActionCompleteListener(1, this, appCheckProvider));
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * Hides both views, records pdfFile as pdfPath and shows loading. It then takes the first case
     * that fits: a local "<fileName>.pdf" for question papers, a local text file named fileName
     * for answer papers, remote answer HTML, a remote PDF, and otherwise loadOfflineOrDownload.
     * Both remote cases need a connection and ErrorReporter.signedIn.
     */
    public final void loadPdf(String pdfFile, String fileDirectory, String fileName, boolean usingNormalStorage, boolean answerPaper) throws IOException {
        pdfView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        pdfPath = pdfFile;
        setLoading(View.VISIBLE);

        // Check last viewed page
        int lastSeenPage = 0;
        // A saved page is read only for category "n". Any failure, including a null category, is
        // swallowed and leaves the start page at 0.
        try {
            if (category.equals("n")) {
                SharedPreferences prefs = getSharedPreferences("PdfViewerPrefs", Context.MODE_PRIVATE);
                lastSeenPage = prefs.getInt("lastPage_" + fileName, 0);
            }
        } catch (Exception ignored) {
        }


        // Define File Paths
        File pdfFileObj = new File(fileDirectory, StringUtil.concat(fileName, ".pdf"));
        // Answer text is cached under the bare fileName, next to the "<fileName>.pdf" copy in the
        // same directory.
        File textFileObj = new File(fileDirectory, fileName);


        if (pdfFileObj.exists() && !answerPaper) {
            // CASE 1: PDF Exists Locally -> Render it
            renderPdf(pdfFileObj, lastSeenPage);
        } else if (textFileObj.exists() && answerPaper) {
            // CASE 2: Text File Exists -> Display Text
            try {
                setLoading(View.VISIBLE);
                FileInputStream fis = new FileInputStream(textFileObj);
                // Reads the whole file into one buffer sized from its length, then decodes it with
                // the platform default charset before HTML conversion.
                byte[] data = new byte[(int) textFileObj.length()];
                fis.read(data);
                fis.close();

                String text = new String(data);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    contentView.setText(HtmlTextUtil.fromHtml(text));
                } else {
                    contentView.setText(Html.fromHtml(text));
                }

                contentView.setVisibility(View.VISIBLE);
                setLoading(View.GONE);

            } catch (Exception e) {
                setLoading(View.GONE);
                ErrorReporter.report(e);
                onBackPressed();
            }
        } else if (!tokenFetched
                && ErrorReporter.isInternetAvailable(getApplicationContext())
                && ErrorReporter.signedIn
                && answerPaper) {
            // Answer paper not cached: fetch it from storage
            setLoading(View.VISIBLE);

            // A stored token is only logged. When none is stored, a new one is requested through
            // TokenSource, and the download below starts without waiting for that request.
            SharedPreferences appCheckPrefs = getApplicationContext().getSharedPreferences("app_check_prefs", MODE_PRIVATE);
            String token = appCheckPrefs.getString("app_check_token", null);
            if (token != null) {
                Log.d("AppCheck", "Using stored token");
            } else {
                Log.e("AppCheck", "No stored token found. Fetching a new token.");
                ComponentRegistry.getInstance().get(TokenSource.class)
                        .getToken(false)
                        .addOnCompleteListener(new TokenCompleteListener(PdfViewerSlider.this.getApplicationContext(), 0));
            }
            // Branch "m", category "i", year "2" and pdfFile "x" give "v2/pyqa/m_i_2/x". getBytes
            // fails for files larger than 1024*1024 bytes (1 MiB), and that failure goes to
            // PdfFallbackFailureListener.
            String pathv2 = "v2/pyqa" + "/" + branch + "_" + category + "_" + year + "/" + pdfFile;
            FirebaseStorage.getInstance().getReferenceFromUrl(getString(R.string.storage_url)).child(pathv2).getBytes(1024 * 1024)
                    .addOnSuccessListener(new HtmlCacheWriteListener(this, usingNormalStorage, textFileObj))
                    .addOnFailureListener(new PdfFallbackFailureListener(PdfViewerSlider.this,
                            pdfFile, fileDirectory, fileName, usingNormalStorage, answerPaper));
        } else if (ErrorReporter.isInternetAvailable(getApplicationContext())
                && ErrorReporter.signedIn) {
            // PDF not cached: download it from storage
            tokenFetched = false;
            SharedPreferences appCheckPrefs = getApplicationContext().getSharedPreferences("app_check_prefs", MODE_PRIVATE);
            String token = appCheckPrefs.getString("app_check_token", null);
            String path = "mbbs/" + pdfFile + ".pdf";
            StorageReference reference = FirebaseStorage.getInstance().getReferenceFromUrl(getString(R.string.storage_url)).child(path);
            // With usingNormalStorage false, the PDF is downloaded to "<fileName>.pdf" in
            // fileDirectory by a FileDownloadTask, after creating any missing parent folders and
            // an empty file. Otherwise it is read into memory and handed to PdfBytesLoadListener.
            if (!usingNormalStorage) {
                File localFile = new File(fileDirectory, StringUtil.concat(fileName, ".pdf"));
                if (localFile.getParentFile() != null && !localFile.getParentFile().exists()) {


                    localFile.getParentFile()
                            .mkdirs();
                }
                if (!localFile.exists()) {
                    localFile.createNewFile();
                }
                Uri fromFile = Uri.fromFile(pdfFileObj);
                FileDownloadTask downloadTask = new FileDownloadTask(reference, fromFile);
                // schedule runs only when tryChangeState accepts the change. The success and
                // failure listeners are attached to the task's managers afterwards.
                if (downloadTask.tryChangeState(2)) {
                    downloadTask.schedule();
                }

                PdfDownloadSuccessListener onDownloadSuccess = new PdfDownloadSuccessListener(this, fileDirectory, fileName, lastSeenPage);
                downloadTask.successManager.addListener(null, null, onDownloadSuccess);

                PdfAuthFailureListener onDownloadFailure = new PdfAuthFailureListener(this, fileName, usingNormalStorage, answerPaper, 0);
                downloadTask.failureManager.addListener(null, null, onDownloadFailure);
            } else {
                int finalLastSeenPage = lastSeenPage;
                PdfAuthFailureListener onFailureListener = new PdfAuthFailureListener(this, fileName, usingNormalStorage, answerPaper, 1);
                // Long.MAX_VALUE removes getBytes' size limit, so the whole PDF is held in memory.
                reference.getBytes(Long.MAX_VALUE)
                        .addOnSuccessListener(new PdfBytesLoadListener(this, finalLastSeenPage))
                        .addOnFailureListener(onFailureListener);
            }
        } else {
            loadOfflineOrDownload(fileName, usingNormalStorage, answerPaper);
        }
    }

    /**
     * loadPdf's last case. It renders a local "<fileName>.pdf" from page 0 when one exists and
     * usingNormalStorage is false. Otherwise, when not signed in, it starts sign-in with a
     * PdfLoadRetryCallback. When already signed in, it shows a toast and leaves the screen.
     */
    public final void loadOfflineOrDownload(String fileName, boolean usingNormalStorage, boolean answerPaper) {
        if (new File(ErrorReporter.getStoragePath(getApplicationContext()),
                StringUtil.concat(fileName, ".pdf")).exists() && !usingNormalStorage) {
            renderPdf(new File(ErrorReporter.getStoragePath(getApplicationContext()),
                    StringUtil.concat(fileName, ".pdf")), 0);
        } else if (!ErrorReporter.signedIn) {
            ErrorReporter.signIn(getApplicationContext(), new PdfLoadRetryCallback(this, fileName, usingNormalStorage, answerPaper, 2));
        } else {

            Toast.makeText(getApplicationContext(),
                    "Connectivity Error! Please connect to internet & try again. If issue persists uninstall and reinstall the app from play store!",
                    Toast.LENGTH_SHORT).show();

            onBackPressed();
        }
    }

    /**
     * Uses fileName both as the remote id and as the local name under the app storage path.
     */
    public final void loadPdfById(String fileName, boolean usingNormalStorage, boolean answerPaper) throws IOException {
        loadPdf(fileName, ErrorReporter.getStoragePath(getApplicationContext()), fileName, usingNormalStorage, answerPaper);
    }

    public final void onHtmlLoaded() {
    }

    /**
     * Configures a PdfRenderBuilder on pdfView with the file as source, antialiasing, width fit
     * and the given start page. PdfSliderHolder objects receive the load and error events, then
     * loading starts; setup errors are only reported.
     */
    public final void renderPdf(File file, int page) {
        try {

                ValueHolder source = new ValueHolder(2);
                source.value = file;
                PdfRenderBuilder builder = new PdfRenderBuilder(pdfView, source);
                builder.onLoadListener = new PdfSliderHolder(this, 0);
                builder.antialiasing = true;
                builder.onErrorListener = new PdfSliderHolder(this, 1);
                builder.fitPolicy = PdfFitMode.WIDTH;
                builder.defaultPage = page;

                builder.load();

        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }
}
