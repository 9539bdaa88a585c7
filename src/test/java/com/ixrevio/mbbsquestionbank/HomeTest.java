/*
 * Robolectric tests that drive HomeActivity through its tiles, rows, ticker, menus, drawer, back
 * button and update prompts. setUp installs fixed app data and update-manager state, and each test
 * builds a fresh activity with home(). The tests then check the intents the activity starts and
 * its toasts, dialogs and view states. A security manager turns System.exit into a recorded
 * SecurityException, so exit paths can be asserted without ending the test process.
 */
package com.ixrevio.mbbsquestionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.support.v4.media.session.AppState;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.play.core.appupdate.UpdateManagerImpl;

import data.DataStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.security.Permission;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import util.ErrorReporter;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Set by the security manager's checkExit and reset in setUp before every test.
     */
    private static boolean exitCalled;

    @Before
    public void setUp() throws Exception {
        // Two announcements split by "|", no immediate update, and one subject with id pg1 in
        // category g, which the exam row test expects to open.
        AppState.appData = DataStore.parse("{\"announcements\":\"First news|Second news\",\"immediateUpdate\":false,\"subjects\":"
                + "[{\"id\":\"pg1\",\"title\":\"AIIMS\",\"branch\":\"m\",\"category\":\"g\",\"papers\":[]}]}");
        // Static fields read by the test update manager; availability 1 with status 0 takes
        // neither branch of UpdateInfoSuccessListener, so tests see no update prompt unless they
        // change them.
        UpdateManagerImpl.availability = 1;
        UpdateManagerImpl.installStatus = 0;
        exitCalled = false;
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Throwing keeps System.exit from ending the test process; the exception travels
                // back to whoever called exit.
                exitCalled = true;
                throw new SecurityException("exit");
            }
        });
    }

    @After
    public void tearDown() {
        // Restores the default so later test classes can exit normally.
        System.setSecurityManager(null);
    }

    private static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs the work posted to the main looper during setup before the test inspects the
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static View find(View view, String text) {
        // contentEquals compares characters, so styled text matches too; the search is depth first
        // and returns the first match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Intent next(Activity activity) {
        // Pops the next started intent, or null when none was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void clickUp(HomeActivity home) {
        ViewGroup toolbar = home.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The toolbar's navigation button is an ImageButton child; every such child is
            // clicked.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void eachTileOpensItsOwnSectionVibratesAndFinishesHome() {
        // Each row holds the clicked view id, the expected activity and the expected category
        // extra; the last tile sends no category, so the extra must be null.
        Object[][] tiles = {{R.id.llPapers, UniversityNewActivity.class, "p"}, {R.id.llSyllabus, UniversityNewActivity.class, "s"},
                {R.id.llModelPapers, SubjectListActivity.class, "p"}, {R.id.llNotes, SubjectListActivity.class, "n"},
                {R.id.llImpQuestions, SubjectListActivity.class, "i"}, {R.id.llImpTopics, SubjectListActivity.class, "t"},
                {R.id.llAttendance, SubjectListActivity.class, "g"}, {R.id.llQuiz, SubjectListActivity.class, "q"},
                {R.id.llAfterMBBS, AfterMbbsActivity.class, null}};
        for (Object[] tile : tiles) {
            // A fresh activity per tile, since each click finishes the previous one.
            HomeActivity home = home();
            home.findViewById((Integer) tile[0]).performClick();
            Intent intent = next(home);
            assertEquals(((Class<?>) tile[1]).getName(), intent.getComponent().getClassName());
            assertEquals(tile[2], intent.getStringExtra("category"));
            if (tile[1] == SubjectListActivity.class) {
                assertEquals("m", intent.getStringExtra("branch"));
            }
            assertTrue(home.isFinishing());
            // Each tile click must vibrate for 10 ms.
            assertEquals(10, shadowOf((Vibrator) home.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        }
    }

    @Test
    public void universityRowSavesTheBranchAndOpensItsPapers() {
        // The label found by text sits inside the row item, so its parent receives the click.
        HomeActivity home = home();
        ((View) find(home.findViewById(R.id.rvCategories), "KUHS").getParent()).performClick();
        Intent intent = next(home);
        assertEquals(SubjectListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("ku", intent.getStringExtra("branch"));
        assertEquals("p", intent.getStringExtra("category"));
        // Robolectric starts each test with empty preferences, so the saved list holds only the
        // clicked branch.
        assertEquals("ku", home.getSharedPreferences("UniversityPrefs", 0).getString("recentUniversities", ""));
        assertTrue(home.isFinishing());
    }

    @Test
    public void examRowOpensThePaperListOfTheMatchingSubjectOnly() {
        HomeActivity home = home();
        ((View) find(home.findViewById(R.id.rvExams), "JIPMER").getParent()).performClick();
        // An exam with no matching subject in the app data starts nothing.
        assertNull(next(home));
        ((View) find(home.findViewById(R.id.rvExams), "AIIMS PG").getParent()).performClick();
        // The other exam resolves to the one subject from setUp, so that subject's id and category
        // are forwarded.
        Intent intent = next(home);
        assertEquals(PaperYearsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("pg1", intent.getStringExtra("subjectId"));
        assertEquals("g", intent.getStringExtra("category"));
    }

    @Test
    public void tickerRotatesAnnouncementsHolidayBlinksAndEmptyDataWarns() throws Exception {
        HomeActivity home = home();
        TextSwitcher ticker = home.findViewById(R.id.tSwitcherAnnouncement);
        Set<String> shown = new HashSet<>();
        // The switcher holds two text views; sampling both over two 5-second steps collects every
        // text shown.
        for (int i = 0; i < 2; i++) {
            shown.add(((TextView) ticker.getChildAt(0)).getText().toString());
            shown.add(((TextView) ticker.getChildAt(1)).getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        // A child that has not shown text yet contributes the empty string.
        shown.remove("");
        assertEquals(Set.of("First news", "Second news"), shown);
        // An alpha below 1 shows that the holiday message's blinking has started.
        assertTrue(home.findViewById(R.id.holiday_message).getAlpha() < 1f);

        // Data without subjects makes a new Home show the connectivity toast.
        AppState.appData = DataStore.parse("{\"subjects\":[]}");
        home();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Connectivity Error!"));
    }

    @Test
    public void optionsMenuOpensPagesDeletesOfflineDataAndExits() throws Exception {
        HomeActivity home = home();
        shadowOf(home).clickMenuItem(R.id.action_privacy);
        assertEquals(PrivacyActivity.class.getName(), next(home).getComponent().getClassName());
        // Opening the privacy page finishes Home, so a fresh one is built for the next item.
        assertTrue(home.isFinishing());
        home = home();
        shadowOf(home).clickMenuItem(R.id.action_terms);
        assertEquals(TermsConditions.class.getName(), next(home).getComponent().getClassName());

        home = home();
        // A file placed in the offline folder proves that the delete item empties it.
        File saved = new File(ErrorReporter.getStoragePath(home), "x.pdf");
        assertTrue(saved.createNewFile());
        shadowOf(home).clickMenuItem(R.id.action_delete_offline);
        assertFalse(saved.exists());
        assertEquals("Offline data deleted, Phone memory cleared!", ShadowToast.getTextOfLatestToast());
        shadowOf(home).clickMenuItem(R.id.action_exit);
        // Exit reaches System.exit, which the security manager from setUp records.
        assertTrue(exitCalled);
    }

    @Test
    public void drawerAndBottomItemsActAndCloseTheDrawer() throws Exception {
        HomeActivity home = home();
        View drawer = home.findViewById(R.id.nav_view);
        File saved = new File(ErrorReporter.getStoragePath(home), "x.pdf");
        assertTrue(saved.createNewFile());
        // At the top-level destination the Up button opens the drawer.
        clickUp(home);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        find(drawer, "Clear Offline Data").performClick();
        assertFalse(saved.exists());
        // Clearing the data also closes the drawer.
        assertEquals(View.INVISIBLE, drawer.getVisibility());

        find(drawer, "Contact Us").performClick();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Contact via", dialog.getTitle());
        // The first contact choice opens a chat link as intent data; the second wraps a SENDTO
        // email intent in a chooser.
        dialog.clickOnItem(0);
        assertEquals("https://wa.me/message/PLACEHOLDER", next(home).getDataString());
        dialog.clickOnItem(1);
        Intent email = next(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());

        find(drawer, "Home").performClick();
        assertEquals(HomeActivity.class.getName(), next(home).getComponent().getClassName());
        // Registers an output stream for the image URI the share action writes to, so creating the
        // shared image succeeds.
        shadowOf(home.getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), new ByteArrayOutputStream());
        find(drawer, "Share App").performClick();
        // Share is also wrapped in a chooser, and the inner intent carries an image stream.
        Intent share = next(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        find(drawer, "Rate App").performClick();
        // Rate opens the store page through the market scheme.
        assertTrue(next(home).getDataString().startsWith("market://details?id="));

        find(home.findViewById(R.id.botton_navigation), "Home").performClick();
        assertEquals(HomeActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void upOpensTheDrawerAtTopLevelAndGoesBackElsewhere() {
        HomeActivity home = home();
        NavController controller = Navigation.findNavController(home);
        // Moves off the top level so Up goes back instead of opening the drawer.
        controller.navigate(R.id.SecondFragment);
        clickUp(home);
        // Back at nav_home the drawer stays closed; only the next Up opens it.
        assertEquals(R.id.nav_home, controller.getCurrentDestination().id);
        assertEquals(View.INVISIBLE, home.findViewById(R.id.nav_view).getVisibility());
        clickUp(home);
        assertEquals(View.VISIBLE, home.findViewById(R.id.nav_view).getVisibility());
    }

    @Test
    public void backTwiceWithinTwoSecondsEndsTheApp() {
        HomeActivity home = home();
        home.onBackPressed();
        assertEquals("Please click back again to exit", ShadowToast.getTextOfLatestToast());
        // After two seconds the first press has expired, so the next press counts as a first press
        // again and does not exit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        home.onBackPressed();
        assertFalse(exitCalled);
        // The third press comes within the window, so exit is called and the security manager's
        // exception escapes onBackPressed; reaching fail() would mean no exit happened.
        try {
            home.onBackPressed();
            fail();
        } catch (SecurityException expected) {
            assertTrue(exitCalled);
        }
    }

    @Test
    public void availableUpdateStartsTheFlowAndADownloadedOneOffersInstall() {
        UpdateManagerImpl.availability = 2;
        HomeActivity home = home();
        // An available update starts the flow for result with request code 123.
        ShadowActivity.IntentForResult flow = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(123, flow.requestCode);
        // Cancelling the flow is reported with a toast.
        shadowOf(home).receiveResult(flow.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Update canceled by user!", ShadowToast.getTextOfLatestToast());
        // With immediateUpdate set in the app data, the flow uses request code 124 instead.
        AppState.appData.immediateUpdate = true;
        home = home();
        assertEquals(124, shadowOf(home).getNextStartedActivityForResult().requestCode);

        UpdateManagerImpl.availability = 1;
        // Status 11 with no available update takes the branch that shows the ready-to-install
        // snackbar.
        UpdateManagerImpl.installStatus = 11;
        home = home();
        View root = home.getWindow().getDecorView();
        assertNotNull(find(root, "New app is ready!"));
        // Clicking Install removes the message from the decor view.
        find(root, "Install").performClick();
        assertNull(find(root, "New app is ready!"));
    }
}
