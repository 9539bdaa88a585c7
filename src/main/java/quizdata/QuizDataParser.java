/*
 * Turns JSON text into Question objects and reports through the callback exactly once: onLoaded
 * with the whole list, or onError with no partial result.
 */
package quizdata;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import callbacks.DataCallback;
import models.Question;

/** Reads a quiz file: a JSON array of {text, options[], correctOption (0-based), explanation}. */
public final class QuizDataParser {
    private QuizDataParser() {
    }

    public static void parse(Context context, String name, DataCallback callback, String data) {
        ArrayList<Question> questions = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(data);
            // For [{"text":"Q","options":["a","b"],"correctOption":1}] one question results, with
            // two options, answer index 1 and explanation "".
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                Question question = new Question();
                // text, options and correctOption are required; a missing or mistyped one throws
                // JSONException and ends the whole parse.
                question.text = item.getString("text");
                // An absent explanation becomes the empty string.
                question.explanation = item.optString("explanation", "");
                JSONArray options = item.getJSONArray("options");
                for (int j = 0; j < options.length(); j++) {
                    question.options.add(options.getString(j));
                }
                question.correctOption = item.getInt("correctOption");
                questions.add(question);
            }
        } catch (JSONException e) {
            callback.onError(e);
            return;
        }
        // Outside the try, so an exception thrown by onLoaded is not turned into an onError call.
        callback.onLoaded(questions);
    }
}
