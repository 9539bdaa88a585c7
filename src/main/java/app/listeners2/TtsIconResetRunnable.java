/*
 * Posted to the UI thread when speech ends, and resets the viewer's listen menu item icon and
 * title. Mode 0 comes from an utterance error and mode 1 from completion; both branches do the
 * same work.
 */
package app.listeners2;

import android.view.MenuItem;

import com.ixrevio.mbbsquestionbank.PdfViewerSlider;

public final class TtsIconResetRunnable implements Runnable {
    public final int mode;
    public final TtsProgressListener listener;

    public TtsIconResetRunnable(TtsProgressListener ttsProgressListener, int i) {
        this.mode = i;
        this.listener = ttsProgressListener;
    }

    // Restores the "Listen" menu item once speech stops.
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                PdfViewerSlider viewer = this.listener.viewer;
                MenuItem item = viewer.listenMenuItem;
                // listenMenuItem may be null, in which case nothing changes.
                if (item != null) {
                    // This icon id differs from the one TtsInitListener sets for the Stop state.
                    item.setIcon(2131230940);
                    viewer.listenMenuItem.setTitle("Listen");
                }
                return;
            }
            default: {
                PdfViewerSlider viewer = this.listener.viewer;
                MenuItem item = viewer.listenMenuItem;
                if (item != null) {
                    item.setIcon(2131230940);
                    viewer.listenMenuItem.setTitle("Listen");
                }
                return;
            }
        }
    }
}
