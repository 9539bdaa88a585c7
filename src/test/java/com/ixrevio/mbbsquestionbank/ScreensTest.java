/*
 * Robolectric tests for the app's simpler screens, each started through start(), which runs the
 * full activity lifecycle. assertWentHome is the shared check for screens that leave: the next
 * launch must be HomeActivity and the screen must be finishing. Other tests cover collapsible
 * sections, the contact grid, asset web pages, the rating layout, file upload into the storage.dir
 * bucket, fragment pair navigation and view-binding errors.
 */
package com.ixrevio.mbbsquestionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.media.session.AppState;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import data.DataStore;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static <T extends Activity> T start(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    private static void assertWentHome(Activity a) {
        // getNextStartedActivity pops the oldest recorded launch, so each call checks a new one.
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void afterMbbsHeadersToggleTheirSections() {
        AfterMbbsActivity a = start(AfterMbbsActivity.class);
        // Each header is paired with the section it controls: the first click shows the section
        // and the second sets it to GONE.
        int[][] pairs = {{R.id.tvSection1, R.id.llSection1}, {R.id.tvSection2, R.id.llSection2},
                {R.id.tvSection3, R.id.llSection3}, {R.id.tvSection4, R.id.llSection4}};
        for (int[] p : pairs) {
            a.findViewById(p[0]).performClick();
            assertEquals(View.VISIBLE, a.findViewById(p[1]).getVisibility());
            a.findViewById(p[0]).performClick();
            assertEquals(View.GONE, a.findViewById(p[1]).getVisibility());
        }
        a.onBackPressed();
        assertWentHome(a);
    }

    @Test
    public void contactTileShowsItsLabel() {
        ContactUsActivity a = start(ContactUsActivity.class);
        GridView grid = a.findViewById(R.id.gridView);
        // Running pending main-thread work lets the grid lay out its tiles before getChildAt reads
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(13, grid.getAdapter().getCount());
        grid.getChildAt(1).performClick();
        // Tile 1 is labelled KUHS and its click toasts that label.
        assertEquals("KUHS", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyAndTermsShowTheirPageAndGoHome() {
        PrivacyActivity p = start(PrivacyActivity.class);
        // Both pages are HTML files bundled in the app's assets.
        assertEquals("file:///android_asset/Privacy_Policy.html", shadowOf((WebView) p.findViewById(R.id.webView1)).getLastLoadedUrl());
        shadowOf(p).clickMenuItem(R.id.action_home);
        assertWentHome(p);
        TermsConditions t = start(TermsConditions.class);
        assertEquals("file:///android_asset/Terms_conditions.html",
                shadowOf((WebView) t.findViewById(R.id.terms_condition_webview)).getLastLoadedUrl());
        // Terms answers its own R.id.home item, while the notification screen answers the
        // framework's android.R.id.home.
        shadowOf(t).clickMenuItem(R.id.home);
        assertWentHome(t);
        // A new instance is needed because the previous one is already finishing.
        t = start(TermsConditions.class);
        t.onBackPressed();
        assertWentHome(t);
    }

    @Test
    public void notificationUpMenuAndBackGoHome() {
        NotificationActivity a = start(NotificationActivity.class);
        assertEquals("MBBS Question Bank", a.getActionBar().getTitle());
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertWentHome(a);
        a = start(NotificationActivity.class);
        shadowOf(a).clickMenuItem(R.id.action_notification);
        assertWentHome(a);
        a = start(NotificationActivity.class);
        a.onBackPressed();
        assertWentHome(a);
    }

    @Test
    public void ratingLayoutShows() {
        RatingActivity a = start(RatingActivity.class);
        // Only the layout's structure is checked: the second child of the content root is the
        // RatingBar.
        ViewGroup root = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(root.getChildAt(1) instanceof RatingBar);
    }

    @Test
    public void uploadPicksAFileAndPutsItIntoTheBucket() throws Exception {
        File bucket = Files.createTempDirectory("bucket").toFile();
        System.setProperty("storage.dir", bucket.getPath());
        // The paper is written in the bucket's parent, outside the bucket, so any file found in
        // the bucket afterwards came from the upload; nanoTime keeps the name unique in the shared
        // temp directory.
        File paper = new File(bucket.getParentFile(), "paper" + System.nanoTime() + ".pdf");
        Files.write(paper.toPath(), "%PDF-1.4".getBytes());
        UploadPapersActivity a = start(UploadPapersActivity.class);
        a.findViewById(R.id.open_file_explorer).performClick();
        // The picker launch is recorded rather than run; it must be a GET_CONTENT request.
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // This delivers the pick to the activity as if the user had chosen the file.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(paper)));
        // The upload lands under uploads/<sessionId> with a prefix, then "_" and the original file
        // name.
        File[] uploaded = new File(bucket, "uploads/" + a.sessionId).listFiles();
        assertEquals(1, uploaded.length);
        assertTrue(uploaded[0].getName().endsWith("_" + paper.getName()));
        assertEquals("File uploaded successfully", ((TextView) a.findViewById(R.id.uploadStatus)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.uploadProgress).getVisibility());

        a.findViewById(R.id.open_file_explorer).performClick();
        picker = shadowOf(a).getNextStartedActivityForResult();
        // A Uri to a file that does not exist makes the upload fail, which sets the status text
        // and a toast beginning "File upload failed ".
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(bucket, "none.pdf"))));
        assertEquals("File upload failed", ((TextView) a.findViewById(R.id.uploadStatus)).getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("File upload failed "));
    }

    @Test
    public void fragmentButtonsNavigateToTheirPartner() throws Exception {
        // HomeActivity starts with parsed app data holding one announcement and one subject
        // without papers.
        AppState.appData = DataStore.parse("{\"announcements\":\"News\",\"immediateUpdate\":false,\"subjects\":"
                + "[{\"id\":\"pg1\",\"title\":\"AIIMS\",\"branch\":\"m\",\"category\":\"g\",\"papers\":[]}]}");
        HomeActivity home = start(HomeActivity.class);
        NavController nav = Navigation.findNavController(home);
        // Each first fragment is paired with its partner: button_first leads to the second and
        // button_second returns.
        int[][] pairs = {{R.id.FirstFragment, R.id.SecondFragment}, {R.id.First2Fragment, R.id.Second2Fragment},
                {R.id.First3Fragment, R.id.Second3Fragment}, {R.id.First4Fragment, R.id.Second4Fragment},
                {R.id.First5Fragment, R.id.Second5Fragment}, {R.id.First6Fragment, R.id.Second6Fragment}};
        for (int[] p : pairs) {
            // Each pair's first fragment is reached directly rather than through the home screen.
            nav.navigate(p[0]);
            home.findViewById(R.id.button_first).performClick();
            assertEquals(p[1], nav.getCurrentDestination().id);
            home.findViewById(R.id.button_second).performClick();
            assertEquals(p[0], nav.getCurrentDestination().id);
        }
    }

    @Test
    public void bindingWithoutARequiredViewNamesIt() {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        assertMissing(new First3Fragment(), new ConstraintLayout(ctx, null), "button_first");
        // This layout has button_second, so the binding gets past it and fails on textview_second.
        ConstraintLayout onlyButton = new ConstraintLayout(ctx, null);
        Button button = new Button(ctx);
        button.setId(R.id.button_second);
        onlyButton.addView(button);
        assertMissing(new Second3Fragment(), onlyButton, "textview_second");
    }

    private static void assertMissing(Fragment f, View layout, String id) {
        // The inflater returns the given layout for any resource, and cloneInContext returns
        // itself, so the fragment binds exactly this layout.
        LayoutInflater inflater = new LayoutInflater(layout.getContext()) {
            @Override
            public LayoutInflater cloneInContext(android.content.Context c) {
                return this;
            }

            @Override
            public View inflate(int resource, ViewGroup root, boolean attach) {
                return layout;
            }
        };
        try {
            // The binding must throw a NullPointerException naming the missing view's full
            // resource name; fail() catches the case where nothing is thrown.
            f.onCreateView(inflater, null);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.ixrevio.mbbsquestionbank:id/" + id, e.getMessage());
        }
    }
}
