package quiz;

import com.ixrevio.mbbsquestionbank.QuizModuleActivity;

import models.Question;

/** The quiz screen and question an answered option is reported to. */
public final class AnswerHandler {
    public final QuizModuleActivity activity;
    public final Question question;

    public AnswerHandler(QuizModuleActivity activity, Question question) {
        this.activity = activity;
        this.question = question;
    }
}
