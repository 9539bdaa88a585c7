/*
 * Callback run after reauthentication that repeats viewer.loadPdfById with the stored path and
 * flags. The boolean passed to onResult is not read, so the reload runs whatever the sign-in
 * outcome. All three mode branches run the same code; mode is read only by the switch.
 */
package app.listeners2;

import android.view.View;

import com.ixrevio.mbbsquestionbank.PdfViewerSlider;

import java.io.IOException;

import util.ErrorReporter;

public final class PdfLoadRetryCallback implements ResultListener {
    /**
     * PdfAuthFailureListener passes 0 or 1; every value gives the same behaviour.
     */
    public final int mode;
    public final PdfViewerSlider viewer;
    public final String filePath;
    public final boolean useCache;
    public final boolean forceReload;

    public PdfLoadRetryCallback(PdfViewerSlider pdfViewerSlider, String str, boolean z, boolean z2, int i) {
        this.mode = i;
        this.viewer = pdfViewerSlider;
        this.filePath = str;
        this.useCache = z;
        this.forceReload = z2;
    }

    @Override
    public final void onResult(boolean z) {
        PdfViewerSlider viewer = this.viewer;
        boolean forceReload = this.forceReload;
        boolean useCache = this.useCache;
        String filePath = this.filePath;
        switch (this.mode) {
            case 0:
                // An IOException from the reload hides the loading indicator, goes to
                // ErrorReporter and closes the screen with onBackPressed, so a failed retry does
                // not leave the spinner showing.
                try {
                    viewer.loadPdfById(filePath, useCache, forceReload);
                } catch (IOException e) {
                    viewer.setLoading(View.GONE);
                    viewer.getApplicationContext();
                    ErrorReporter.report(e);
                    viewer.onBackPressed();
                }
                return;
            case 1:
                try {
                    viewer.loadPdfById(filePath, useCache, forceReload);
                } catch (IOException e) {
                    viewer.setLoading(View.GONE);
                    viewer.getApplicationContext();
                    ErrorReporter.report(e);
                    viewer.onBackPressed();
                }
                return;
            default:
                try {
                    viewer.loadPdfById(filePath, useCache, forceReload);
                } catch (IOException e) {
                    viewer.setLoading(View.GONE);
                    viewer.getApplicationContext();
                    ErrorReporter.report(e);
                    viewer.onBackPressed();
                }
                return;
        }
    }
}
