/*
 * Click handler for QuizModuleActivity whose mode picks the action. Mode 0 advances with
 * onNextButtonClick, mode 1 goes back one question, and any other mode starts the quiz.
 */
package app.listeners2;

import android.view.View;

import com.ixrevio.mbbsquestionbank.QuizModuleActivity;

public final class QuizClickListener implements View.OnClickListener {
    public final int mode;
    public final QuizModuleActivity activity;

    public QuizClickListener(QuizModuleActivity quizModuleActivity, int i) {
        this.mode = i;
        this.activity = quizModuleActivity;
    }

    @Override
    public final void onClick(View view) {
        QuizModuleActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                // getCurrentFocus returns null when no view has focus, and that null is passed on
                // unchanged.
                activity.onNextButtonClick(activity.getCurrentFocus());
                return;
            case 1:
                activity.showPreviousQuestion();
                return;
            default:
                // Start the quiz from the first question.
                activity.quizStarted = true;
                activity.progressContainer.setVisibility(View.GONE);
                activity.contentScroll.setVisibility(View.VISIBLE);
                activity.resultLayout.setVisibility(View.GONE);
                // Keep-screen-on is set on the scroll view, so it holds only while that view is
                // shown.
                activity.contentScroll.setKeepScreenOn(true);
                // currentIndex is reset to 0 before showQuestion(0), so the index and the
                // displayed question agree.
                activity.currentIndex = 0;
                activity.showQuestion(0);
                return;
        }
    }
}
