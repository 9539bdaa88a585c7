/*
 * Utterance callbacks arrive off the UI thread, so completion and error each post a
 * TtsIconResetRunnable through runOnUiThread to reset the menu item; start is ignored.
 */
package app.listeners2;

import android.speech.tts.UtteranceProgressListener;

import com.ixrevio.mbbsquestionbank.PdfViewerSlider;

public final class TtsProgressListener extends UtteranceProgressListener {
    public final PdfViewerSlider viewer;

    public TtsProgressListener(PdfViewerSlider pdfViewerSlider) {
        this.viewer = pdfViewerSlider;
    }

    @Override
    public final void onDone(String str) {
        this.viewer.runOnUiThread(new TtsIconResetRunnable(this, 1));
    }

    @Override
    public final void onError(String str) {
        this.viewer.runOnUiThread(new TtsIconResetRunnable(this, 0));
    }

    @Override
    public final void onStart(String str) {
    }
}
