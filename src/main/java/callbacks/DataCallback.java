/*
 * Receives the outcome of a question load for QuizModuleActivity. onLoaded stores the list on the
 * activity, hides the progress and result views, shows the scrolling content, resets the progress
 * display with zeros and shows question 0. onError hides only the progress view, then toasts the
 * message and reports the exception, leaving the other views as they were.
 */
package callbacks;

import android.view.View;
import android.widget.Toast;

import com.ixrevio.mbbsquestionbank.QuizModuleActivity;

import java.util.ArrayList;

import models.Question;
import util.ErrorReporter;

/** Kind 16: hands the loaded questions to the quiz screen, which shows the first, or reports the error. */
public final class DataCallback {
    public final QuizModuleActivity activity;
    public final int kind;

    public DataCallback(QuizModuleActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void onLoaded(ArrayList<Question> questions) {
        activity.questions = questions;
        activity.progressContainer.setVisibility(View.GONE);
        activity.contentScroll.setVisibility(View.VISIBLE);
        activity.resultLayout.setVisibility(View.GONE);
        activity.updateProgress(0, 0, 0);
        activity.showQuestion(0);
    }

    public void onError(Exception e) {
        activity.progressContainer.setVisibility(View.GONE);
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
        ErrorReporter.report(e);
    }
}
