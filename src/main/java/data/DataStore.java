/*
 * Parses the app's JSON into subjects, each with its papers, and answers lookups over them. parse
 * needs a subjects array and, in every subject, id, title, branch and category strings; a missing
 * one throws JSONException and no store is returned. announcements, immediateUpdate, currentTitle
 * and a subject's papers are optional. getSubjects filters by branch and category, and getPapers
 * returns one subject's papers as a new list.
 */
package data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import model.Paper;
import models.SubjectItem;

/** The app data of mbbs_new.json: announcements, update flag, viewer heading and every subject with its papers. */
public class DataStore {
    public ArrayList<SubjectItem> subjects = new ArrayList<>();
    public String announcements;
    public Boolean immediateUpdate;
    public String currentTitle;

    public static DataStore parse(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        DataStore store = new DataStore();
        store.announcements = root.optString("announcements", "");
        store.immediateUpdate = root.optBoolean("immediateUpdate", false);
        // currentTitle stays null when the key is absent, whereas announcements falls back to an
        // empty string.
        store.currentTitle = root.optString("currentTitle", null);
        JSONArray subjects = root.getJSONArray("subjects");
        for (int i = 0; i < subjects.length(); i++) {
            JSONObject s = subjects.getJSONObject(i);
            SubjectItem item = new SubjectItem();
            item.subjectId = s.getString("id");
            item.title = s.getString("title");
            item.branch = s.getString("branch");
            item.category = s.getString("category");
            JSONArray papers = s.optJSONArray("papers");
            // A subject without a papers array keeps no papers; the null check sits in the loop
            // condition so the loop simply does not run.
            for (int j = 0; papers != null && j < papers.length(); j++) {
                Paper paper = new Paper();
                paper.name = papers.getJSONObject(j).getString("name");
                // Every paper entry needs both name and pdfPath, or the whole parse throws.
                paper.pdfPath = papers.getJSONObject(j).getString("pdfPath");
                item.papers.add(paper);
            }
            store.subjects.add(item);
        }
        return store;
    }

    public ArrayList<SubjectItem> getSubjects(String branch, String category) {
        ArrayList<SubjectItem> result = new ArrayList<>();
        for (SubjectItem item : subjects) {
            // Both fields must match exactly and case-sensitively; e.g. branch "rg" with category
            // "p" returns only subjects holding both values, in file order, and no match gives an
            // empty list.
            if (item.branch.equals(branch) && item.category.equals(category)) {
                result.add(item);
            }
        }
        return result;
    }

    public ArrayList<Paper> getPapers(String subjectId) {
        for (SubjectItem item : subjects) {
            if (item.subjectId.equals(subjectId)) {
                // A new list is returned, so callers can change it without touching the stored
                // subject; the first subject with that id wins, and an unknown id gives an empty
                // list.
                return new ArrayList<>(item.papers);
            }
        }
        return new ArrayList<>();
    }
}
