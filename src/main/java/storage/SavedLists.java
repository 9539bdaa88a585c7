/*
 * load reads one stored comma list of titles per key, and apply reorders an existing subject list
 * in place by it.
 */
package storage;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import models.SubjectItem;

/** Reads the recent subject titles that a subject click stores, and puts those subjects first. */
public class SavedLists {
    public static List<String> load(Context context, String key) {
        String saved = context.getSharedPreferences("SubjectPrefs", Context.MODE_PRIVATE).getString("recentSubjects_" + key, "");
        // An unset key yields a list holding one empty string, which apply skips; the returned
        // list has a fixed size.
        return Arrays.asList(saved.split(","));
    }

    public static void apply(ArrayList<SubjectItem> list, List<String> recentTitles) {
        ArrayList<SubjectItem> recent = new ArrayList<>();
        for (String title : recentTitles) {
            for (SubjectItem item : list) {
                // Matches by title in the order of recentTitles; recent.contains keeps a subject
                // from being taken twice.
                if (!title.isEmpty() && title.equals(item.title) && !recent.contains(item)) {
                    recent.add(item);
                }
            }
        }
        // For [A, B, C] and titles ["C", "A"], the list ends as [C, A, B].
        list.removeAll(recent);
        list.addAll(0, recent);
    }
}
