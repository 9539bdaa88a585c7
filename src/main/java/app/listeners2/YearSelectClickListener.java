/*
 * Click handler on PreviousPapersActivity that opens SubjectListActivity and then finishes the
 * current activity. The new activity gets the category and branch plus a year extra chosen by
 * mode: modes 0 to 2 give years "1" to "3", and any other mode gives "4". The year is sent as a
 * String, so the receiver has to read it with getStringExtra.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.ixrevio.mbbsquestionbank.PreviousPapersActivity;
import com.ixrevio.mbbsquestionbank.SubjectListActivity;

import util.ErrorReporter;

public final class YearSelectClickListener implements View.OnClickListener {
    public final int mode;
    public final PreviousPapersActivity activity;

    public YearSelectClickListener(PreviousPapersActivity previousPapersActivity, int i) {
        this.mode = i;
        this.activity = previousPapersActivity;
    }

    // Opens the subject list for year 1 to 4, depending on the mode.
    @Override
    public final void onClick(View view) {
        PreviousPapersActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                // finish() comes after the start, so Back does not return here. If the start
                // throws, finish is skipped and the screen stays open.
                try {
                    Intent intent = new Intent(activity, SubjectListActivity.class);
                    // category and branch are read from the activity when the click happens, not
                    // when the listener is built.
                    intent.putExtra("category", activity.category);
                    intent.putExtra("branch", activity.branch);
                    intent.putExtra("year", "1");
                    activity.startWithTransition(intent);
                    activity.finish();
                } catch (Exception e) {
                    activity.getApplicationContext();
                    ErrorReporter.report(e);
                }
                return;
            case 1:
                try {
                    Intent intent = new Intent(activity, SubjectListActivity.class);
                    intent.putExtra("category", activity.category);
                    intent.putExtra("branch", activity.branch);
                    intent.putExtra("year", "2");
                    activity.startWithTransition(intent);
                    activity.finish();
                } catch (Exception e) {
                    activity.getApplicationContext();
                    ErrorReporter.report(e);
                }
                return;
            case 2:
                // The four branches differ only in the year string they put in the intent.
                try {
                    Intent intent = new Intent(activity, SubjectListActivity.class);
                    intent.putExtra("category", activity.category);
                    intent.putExtra("branch", activity.branch);
                    intent.putExtra("year", "3");
                    activity.startWithTransition(intent);
                    activity.finish();
                } catch (Exception e) {
                    activity.getApplicationContext();
                    ErrorReporter.report(e);
                }
                return;
            // The default branch covers mode 3 and any unexpected value; both send year "4".
            default:
                try {
                    Intent intent = new Intent(activity, SubjectListActivity.class);
                    intent.putExtra("category", activity.category);
                    intent.putExtra("branch", activity.branch);
                    intent.putExtra("year", "4");
                    activity.startWithTransition(intent);
                    activity.finish();
                } catch (Exception e) {
                    activity.getApplicationContext();
                    ErrorReporter.report(e);
                }
                return;
        }
    }
}
