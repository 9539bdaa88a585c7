/*
 * Click listener whose fixed index chooses a HomeActivity action. Most indexes call openSection
 * with a section name. Index 2 instead calls completeUpdate on the activity's appUpdateManager
 * when that manager is set.
 */
package app.listeners2;

import android.view.View;

import com.ixrevio.mbbsquestionbank.HomeActivity;

import com.google.android.play.core.appupdate.UpdateManager;

public final class HomeNavigationListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int index;

    /**
     * The index is fixed at construction. Examples: 0 opens "llPgEntrance", 3 opens "llPapers", 8
     * opens "llImpTopics", and any value outside 0–8, such as 9 or -1, opens "llModelPapers".
     */
    public HomeNavigationListener(HomeActivity activity, int mode) {
        this.index = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        HomeActivity act = activity;
        switch (index) {
            case 0: {
                int section_home = HomeActivity.SECTION_FLAG;
                act.openSection("llPgEntrance");
                break;
            }
            case 1: {
                int section_home = HomeActivity.SECTION_FLAG;
                act.openSection("llQuiz");
                break;
            }
            case 2: {
                // The manager is read at click time, not at construction, so a manager set later
                // on the activity is still used.
                UpdateManager appUpdateManager = act.appUpdateManager;
                // When no manager is set, a click with this index does nothing.
                if (appUpdateManager != null) {
                    appUpdateManager.completeUpdate();
                }
                break;
            }
            case 3: {
                int section_home = HomeActivity.SECTION_FLAG;
                act.openSection("llPapers");
                break;
            }
            case 4: {
                int section_home = HomeActivity.SECTION_FLAG;
                act.openSection("llAfterMBBS");
                break;
            }
            case 5: {
                int section_home = HomeActivity.SECTION_FLAG;
                act.openSection("llNotes");
                break;
            }
            case 6: {
                int section_home = HomeActivity.SECTION_FLAG;
                act.openSection("llSyllabus");
                break;
            }
            case 7: {
                int section_home = HomeActivity.SECTION_FLAG;
                act.openSection("llImpQuestions");
                break;
            }
            case 8: {
                int section_home = HomeActivity.SECTION_FLAG;
                act.openSection("llImpTopics");
                break;
            }
            default: {
                int section_home = HomeActivity.SECTION_FLAG;
                act.openSection("llModelPapers");
                break;
            }
        }
    }
}
