/*
 * Speaks the given text once the viewer's TextToSpeech engine reports its init status. On success
 * it sets English. Only if that language has data and support does it speak the cleaned text under
 * a random utterance id and switch the listen menu item to its Stop state. Progress callbacks,
 * such as onDone and onError of an UtteranceProgressListener, fire only for utterances that carry
 * an id.
 */
package app.listeners2;

import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.MenuItem;

import com.ixrevio.mbbsquestionbank.PdfViewerSlider;

import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import util.ErrorReporter;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final PdfViewerSlider viewer;
    public final String text;

    public TtsInitListener(PdfViewerSlider pdfViewerSlider, String str) {
        this.viewer = pdfViewerSlider;
        this.text = str;
    }

    @Override
    public final void onInit(int i) {
        PdfViewerSlider viewer = this.viewer;
        try {
            if (i == TextToSpeech.SUCCESS) {
                int setLanguage = viewer.tts.setLanguage(Locale.ENGLISH);
                if (setLanguage != TextToSpeech.LANG_MISSING_DATA && setLanguage != TextToSpeech.LANG_NOT_SUPPORTED) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("utteranceId", UUID.randomUUID().toString());
                    TextToSpeech speech = viewer.tts;
                    // Strip HTML tags and asterisks, and speak at most 4000 characters.
                    String s = this.text.replaceAll("\\<.*?\\>", "").replaceAll("\\*", "");
                    // QUEUE_FLUSH drops anything still queued, so this request replaces speech
                    // already in progress. For example, a cleaned text of 5000 characters is cut
                    // to its first 4000.
                    speech.speak(s.length() > 4000 ? s.substring(0, 4000) : s, TextToSpeech.QUEUE_FLUSH, map);
                    MenuItem item = viewer.listenMenuItem;
                    if (item != null) {
                        item.setIcon(2131230966);
                        viewer.listenMenuItem.setTitle("Stop");
                    }
                } else {
                    Log.e("error", "This Language is not supported");
                }
            } else {
                Log.e("error", "Initialization Failed!");
            }
        } catch (Exception e) {
            viewer.getApplicationContext();
            ErrorReporter.report(e);
        }
    }
}
