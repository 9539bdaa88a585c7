/*
 * Callback run after reauthentication that repeats viewer.loadPdf with the stored url, branch,
 * category and flags, ignoring the boolean result. On IOException it hides the loading indicator
 * and leaves the screen. Unlike PdfLoadRetryCallback, it does not report the error.
 */
package app.listeners2;

import android.view.View;

import com.ixrevio.mbbsquestionbank.PdfViewerSlider;

import java.io.IOException;

public final class PdfRetryCallback implements ResultListener {
    public final PdfViewerSlider viewer;
    public final String paperUrl;
    public final String branchName;
    public final String categoryName;
    public final boolean useCache;
    public final boolean forceReload;

    public PdfRetryCallback(PdfViewerSlider pdfViewerSlider, String str, String str2, String str3, boolean z, boolean z2) {
        this.viewer = pdfViewerSlider;
        this.paperUrl = str;
        this.branchName = str2;
        this.categoryName = str3;
        this.useCache = z;
        this.forceReload = z2;
    }

    @Override
    public final void onResult(boolean z) {
        PdfViewerSlider viewer = this.viewer;
        try {
            viewer.loadPdf(this.paperUrl, this.branchName, this.categoryName, this.useCache, this.forceReload);
        } catch (IOException e) {
            viewer.setLoading(View.GONE);
            viewer.onBackPressed();
        }
    }
}
