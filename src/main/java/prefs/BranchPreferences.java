/*
 * Stores a comma-joined list of branch codes, moving each saved code to the front without
 * duplicating it.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Keeps the chosen branch codes in "UniversityPrefs"/"recentUniversities", newest first. */
public class BranchPreferences {
    public static void saveBranch(Context context, String branch) {
        SharedPreferences preferences = context.getSharedPreferences("UniversityPrefs", Context.MODE_PRIVATE);
        String saved = preferences.getString("recentUniversities", "");
        // An unset preference splits into a single empty string, which is removed next.
        List<String> list = new ArrayList<>(Arrays.asList(saved.split(",")));
        list.remove("");
        list.remove(branch);
        // For a stored "ku,m" and branch "m", the list becomes [m, ku] and is saved as "m,ku".
        list.add(0, branch);
        preferences.edit().putString("recentUniversities", String.join(",", list)).apply();
    }
}
