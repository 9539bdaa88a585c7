/*
 * Robolectric tests of the launch path. They cover starting MainActivity online and offline,
 * reading and writing the JSON cache, the toast and swipe-to-reload fallback when no usable data
 * exists, and the uncaught-exception handler that records a crash and restarts the home screen.
 * Each test points the "storage.dir" system property at a fresh temporary folder and clears the
 * static AppState.appData. A file written at the folder root serves as the download source, while
 * cache() names the local copy the app reads when offline.
 */
package com.ixrevio.mbbsquestionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;
import android.os.SystemClock;
import android.support.v4.media.session.AppState;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import crashcore.ReportingCore;
import crashreports.CrashlyticsFacade;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import util.ErrorReporter;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * One subject holding one paper. The online test compares the cache byte for byte against this
     * exact string, so any edit must still parse into a subject titled "Anatomy" with id "an1" and
     * paper path "an20".
     */
    private static final String JSON = "{\"announcements\":\"a|b\",\"immediateUpdate\":false,\"subjects\":[{\"id\":\"an1\","
            + "\"title\":\"Anatomy\",\"branch\":\"m\",\"category\":\"p\",\"papers\":[{\"name\":\"2020\",\"pdfPath\":\"an20\"}]}]}";

    @Rule
    public TemporaryFolder bucket = new TemporaryFolder();
    private Application app;

    @Before
    public void setUp() {
        // Set before any activity is built, so downloads and the cache stay inside this test's own
        // temporary folder.
        System.setProperty("storage.dir", bucket.getRoot().getPath());
        app = RuntimeEnvironment.getApplication();
        // appData is static and outlives a test, so it is reset here. That makes the null checks
        // and the HomeActivity redirect start from a blank state.
        AppState.appData = null;
    }

    @After
    public void tearDown() {
        // Drops any default uncaught-exception handler left behind, so a handler set during one
        // test cannot catch exceptions from a later one.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /**
     * true installs a connected Wi-Fi NetworkInfo as the active network. false leaves no active
     * network, which the launch code treats as offline.
     */
    private void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    private void write(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes("UTF-8"));
    }

    private File cache() {
        return new File(ErrorReporter.getStoragePath(app), "mbbs_new.json");
    }

    /**
     * Returns the class name of the next queued started activity, or null when none is queued.
     * Each call takes one intent off the shadow's queue.
     */
    private String nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Online start: the root file is downloaded, written unchanged to the cache and parsed into
     * appData. The version label carries "1.0" and the user id, the header progress bar is hidden
     * again, and HomeActivity is started.
     */
    @Test
    public void onlineStartDownloadsCachesParsesAndOpensHome() throws Exception {
        write(new File(bucket.getRoot(), "mbbs_new.json"), JSON);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Anatomy", AppState.appData.subjects.get(0).title);
        assertEquals(JSON, new String(Files.readAllBytes(cache().toPath()), "UTF-8"));
        String version = ((TextView) main.findViewById(R.id.tvVersion)).getText().toString();
        assertTrue(version.contains("1.0") && version.contains(ErrorReporter.getUserId(app)));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.pbHeaderProgress).getVisibility());
        assertEquals(HomeActivity.class.getName(), nextStarted());
    }

    /**
     * Offline start with a valid cache parses the cached file without downloading. Looking up
     * papers by subject id "an1" therefore yields path "an20".
     */
    @Test
    public void offlineStartOpensHomeFromTheCache() throws Exception {
        online(false);
        write(cache(), JSON);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("an20", AppState.appData.getPapers("an1").get(0).pdfPath);
        assertEquals(HomeActivity.class.getName(), nextStarted());
    }

    /**
     * A cache with an empty subject list is treated as unusable: the icon shows, the toast asks
     * for a swipe, appData stays null and no screen starts. The second half restores the network
     * and a download source, then drives a real swipe.
     */
    @Test
    public void offlineWithoutUsableCacheShowsIconAndToastThenSwipeReloads() throws Exception {
        online(false);
        write(cache(), "{\"subjects\":[]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.app_icon).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.pbHeaderProgress).getVisibility());
        assertEquals("Please connect to internet and SWIPE DOWN to try again!", ShadowToast.getTextOfLatestToast());
        assertNull(AppState.appData);
        assertNull(nextStarted());

        online(true);
        write(new File(bucket.getRoot(), "mbbs_new.json"), JSON);
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefresh);
        // All three events share down time t. The finger travels from y=10 to y=800, far enough to
        // fire the refresh listener.
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 800, 0));
        // Refreshing is already off when the gesture ends, so the reload ran to completion within
        // the touch dispatch.
        assertFalse(swipe.isRefreshing());
        assertEquals("Anatomy", AppState.appData.subjects.get(0).title);
        assertEquals(HomeActivity.class.getName(), nextStarted());
    }

    /**
     * With no file at the bucket root the download fails. The exception's message reaches the
     * toast, the progress bar is hidden and nothing starts.
     */
    @Test
    public void failedDownloadWithoutCacheShowsTheError() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Object does not exist at location."));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.pbHeaderProgress).getVisibility());
        assertNull(nextStarted());
    }

    /**
     * HomeActivity built while appData is null hands control back to MainActivity instead of
     * showing an empty screen.
     */
    @Test
    public void screenWithoutAppDataGoesBackToMain() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void uncaughtExceptionIsRecordedAndHomeRestartsWithTheReport() throws Exception {
        online(false);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The handler must record this exact instance, because the assertion below looks it up by
        // equality in ReportingCore.recorded.
        RuntimeException crash = new RuntimeException("boom");
        // The handler ends the process with System.exit(10): refuse that exit so the test run goes on.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        // Keep the crash worker busy: the record is there only if the handler waits for it.
        CrashlyticsFacade.getInstance().core.executors.common.submit(() -> {
            Thread.sleep(1000);
            return null;
        });
        try {
            // A new thread with no handler of its own passes the exception to the default
            // uncaught-exception handler. join() returns only after that handler has finished,
            // exit attempt included.
            Thread thread = new Thread(() -> {
                throw crash;
            });
            thread.start();
            thread.join();
        } finally {
            // Restored in finally, so a failure in the thread or in join cannot leave process
            // exits blocked for later tests.
            System.setSecurityManager(null);
        }
        // After the handler has run, the crash is recorded, the shadow process is marked killed,
        // and HomeActivity is restarted with the report.
        assertTrue(ReportingCore.recorded.contains(crash));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        // Masking with the same constant checks that every bit in it is set, whatever other flags
        // the intent also carries.
        assertEquals(0x10008000, intent.getFlags() & 0x10008000);
        assertTrue(intent.getStringExtra("error").contains("java.lang.RuntimeException: boom"));
    }
}
