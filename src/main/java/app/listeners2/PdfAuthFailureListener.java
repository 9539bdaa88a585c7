/*
 * Failure handler for a PDF load task. It keeps the file path and flags needed to repeat the load.
 * Mode 0 first deletes the local "<path>.pdf" under the storage path; any other mode leaves files
 * alone. In both modes, a message containing "Authentication" starts reauthentication with a
 * PdfLoadRetryCallback that reloads by id. Every failure, retried or not, is reported.
 */
package app.listeners2;

import android.content.Context;

import com.ixrevio.mbbsquestionbank.PdfViewerSlider;
import com.google.android.gms.tasks.OnFailureListener;

import java.io.File;

import util.ErrorReporter;

public final class PdfAuthFailureListener implements OnFailureListener {
    public final int mode;
    public final PdfViewerSlider viewer;
    public final String filePath;
    public final boolean useCache;
    public final boolean forceReload;

    public PdfAuthFailureListener(PdfViewerSlider pdfViewerSlider, String str, boolean z, boolean z2, int i) {
        this.mode = i;
        this.viewer = pdfViewerSlider;
        this.filePath = str;
        this.useCache = z;
        this.forceReload = z2;
    }

    // On an authentication error, signs in again and retries the load.
    @Override
    public final void onFailure(Exception exc) {
        switch (this.mode) {
            case 0: {
                PdfViewerSlider viewer = this.viewer;
                // The viewer made an empty file before this download; removed, so that no later
                // load, the retry included, takes it for a saved paper.
                new File(ErrorReporter.getStoragePath(viewer.getApplicationContext()), this.filePath + ".pdf").delete();
                // The message is null-checked first because an exception may carry none; the match
                // is a case-sensitive substring test.
                if (exc.getMessage() != null && exc.getMessage().contains("Authentication")) {
                    Context applicationContext = viewer.getApplicationContext();
                    // The retry is built with mode 1 here and mode 0 below; PdfLoadRetryCallback
                    // does the same work in both modes.
                    ErrorReporter.reauthenticate(applicationContext, new PdfLoadRetryCallback(viewer, this.filePath, this.useCache, this.forceReload, 1));
                }
                viewer.getApplicationContext();
                // Reporting also happens when a retry was started, so every failure reaches
                // ErrorReporter.
                ErrorReporter.report(exc);
                return;
            }
            default: {
                PdfViewerSlider viewer = this.viewer;
                if (exc.getMessage() != null && exc.getMessage().contains("Authentication")) {
                    Context applicationContext = viewer.getApplicationContext();
                    ErrorReporter.reauthenticate(applicationContext, new PdfLoadRetryCallback(viewer, this.filePath, this.useCache, this.forceReload, 0));
                }
                viewer.getApplicationContext();
                ErrorReporter.report(exc);
                return;
            }
        }
    }
}
