/*
 * Gathers static helpers whose only shared state is the signedIn flag, which signIn and
 * reauthenticate set. fetchData downloads the JSON data file, writes a copy into the folder that
 * getStoragePath creates, and then hands the text to the callback. The other methods each wrap one
 * platform or Firebase call, or size and search views.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;
import com.ixrevio.mbbsquestionbank.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

import callbacks.CallbackListener;
import app.listeners2.ResultListener;
import crashreports.CrashlyticsFacade;
import data.Universities;
import models.CategoryItem;

/** The app's one utility: error and analytics reporting, network, storage, sign-in and view helpers. */
public final class ErrorReporter {
    /**
     * False until a sign-in attempt completes; true only after a successful anonymous sign-in, and
     * set back to false when reauthenticating.
     */
    public static boolean signedIn;

    private ErrorReporter() {
    }

    public static void report(Throwable throwable) {
        CrashlyticsFacade.getInstance().recordException(throwable);
    }

    public static void logScreen(Context context, String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        FirebaseAnalytics.getInstance(context).logEvent("screen_view", bundle);
    }

    public static void logEvent(Context context, String event, String value, boolean offline) {
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        bundle.putBoolean("offline", offline);
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
    }

    /** The folder of offline papers and of the cached mbbs_new.json. */
    public static String getStoragePath(Context context) {
        File dir = new File(context.getFilesDir(), "offline");
        // Created on every call if missing; the path is returned whether or not mkdirs succeeds.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // False when the service or an active network is missing, or when that network is not
        // connected.
        return info != null && info.isConnected();
    }

    /** An id made once per installation. */
    public static String getUserId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE);
        String id = prefs.getString("userId", null);
        if (id == null) {
            // The first eight characters of a random UUID, such as "123e4567" from
            // "123e4567-e89b-...", saved on first use and returned unchanged afterwards.
            id = UUID.randomUUID().toString().substring(0, 8);
            prefs.edit().putString("userId", id).apply();
        }
        return id;
    }

    /** Downloads mbbs_new.json from the bucket, caches it in the storage path and hands it on. */
    public static void fetchData(Context context, CallbackListener callback) {
        // Long.MAX_VALUE lifts the size limit of getBytes, so the whole file is read into memory.
        FirebaseStorage.getInstance(context.getString(R.string.storage_url)).getReference("mbbs_new.json")
                .getBytes(Long.MAX_VALUE)
                .addOnSuccessListener(bytes -> {
                    String json = new String(bytes, StandardCharsets.UTF_8);
                    // The text is decoded as UTF-8 before the write; a failed write is only
                    // reported, and the callback still gets the downloaded text.
                    try (FileOutputStream out = new FileOutputStream(new File(getStoragePath(context), "mbbs_new.json"))) {
                        out.write(bytes);
                    } catch (Exception e) {
                        report(e);
                    }
                    callback.onSuccess(json);
                })
                .addOnFailureListener(callback::onFailure);
    }

    /** The university's label for its branch code; "m" is MBBS. */
    public static String getBranchName(String code) {
        // Returns the description of the first loaded item whose name equals the code; with no
        // match, "m" gives "MBBS" and any other code is upper-cased, so "ku" gives "KU".
        for (CategoryItem item : Universities.load(null, false)) {
            if (item.name.equals(code)) {
                return item.description;
            }
        }
        return code.equals("m") ? "MBBS" : code.toUpperCase(Locale.ROOT);
    }

    /** Sizes a grid inside a scroll view to hold all its rows. */
    public static void setGridHeight(GridView gridView, int columns) {
        ListAdapter adapter = gridView.getAdapter();
        // A missing or empty adapter leaves the grid's height unchanged.
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        View item = adapter.getView(0, null, gridView);
        item.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Rounds up: 7 items in 3 columns give (7 + 2) / 3 = 3 rows, and the height becomes 3
        // times the measured height of the first item.
        int rows = (adapter.getCount() + columns - 1) / columns;
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = rows * item.getMeasuredHeight();
        gridView.setLayoutParams(params);
    }

    public static void signIn(Context context, ResultListener listener) {
        FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener(task -> {
            // Set before the listener runs, so the flag already matches the value the listener is
            // passed.
            signedIn = task.isSuccessful();
            listener.onResult(signedIn);
        });
    }

    public static void reauthenticate(Context context, ResultListener listener) {
        // The new anonymous sign-in starts from a signed-out state, and signedIn stays false until
        // it completes.
        FirebaseAuth.getInstance().signOut();
        signedIn = false;
        signIn(context, listener);
    }

    /** NavGraph.findStartDestination: follows nested graphs' start destinations down to a leaf. */
    public static NavDestination findStartDestination(NavGraph graph) {
        NavDestination start = graph;
        // Descends while the current destination is a graph; a null lookup ends the loop and is
        // returned.
        while (start instanceof NavGraph) {
            start = NavController.findDestination(((NavGraph) start).startDestinationId, start, null, false);
        }
        return start;
    }

    public static View findChildViewById(View rootView, int id) {
        // Only children are searched, so the root itself is never returned; the first child
        // subtree in index order that contains the id wins.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
