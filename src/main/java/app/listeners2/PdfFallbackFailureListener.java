/*
 * Handles a failed task for the viewer. A message containing "Authentication" starts
 * reauthentication with a PdfRetryCallback that repeats loadPdf. Any other error sets
 * tokenFetched, shows a toast that the answer paper is unavailable, and calls loadPdf right away
 * with the same url, branch, category and flags.
 */
package app.listeners2;

import android.view.View;
import android.widget.Toast;

import com.ixrevio.mbbsquestionbank.PdfViewerSlider;
import com.google.android.gms.tasks.OnFailureListener;

import java.io.IOException;

import util.ErrorReporter;

public final class PdfFallbackFailureListener implements OnFailureListener {
    public final PdfViewerSlider viewer;
    public final String paperUrl;
    public final String branchName;
    public final String categoryName;
    public final boolean useCache;
    public final boolean forceReload;

    public PdfFallbackFailureListener(PdfViewerSlider pdfViewerSlider, String str, String str2, String str3, boolean z, boolean z2) {
        this.viewer = pdfViewerSlider;
        this.paperUrl = str;
        this.branchName = str2;
        this.categoryName = str3;
        this.useCache = z;
        this.forceReload = z2;
    }

    // Signs in again on an authentication error; otherwise falls back to loading the question paper.
    @Override
    public final void onFailure(Exception exc) {
        PdfViewerSlider viewer = this.viewer;
        String message = exc.getMessage();
        // The message is null-checked first; a null message takes the fallback branch.
        if (message != null && exc.getMessage().contains("Authentication")) {
            ErrorReporter.reauthenticate(viewer.getApplicationContext(), new PdfRetryCallback(viewer, this.paperUrl, this.branchName, this.categoryName, this.useCache, this.forceReload));
        } else {
            // Set before loadPdf runs, so that call already sees the flag.
            viewer.tokenFetched = true;
            Toast.makeText(viewer, "Answer Paper not available currently!", Toast.LENGTH_LONG).show();
            try {
                viewer.loadPdf(this.paperUrl, this.branchName, this.categoryName, this.useCache, this.forceReload);
            } catch (IOException e) {
                viewer.setLoading(View.GONE);
                viewer.onBackPressed();
            }
        }
    }
}
