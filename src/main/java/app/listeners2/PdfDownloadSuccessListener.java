/*
 * When a download task succeeds, ignores its result and renders directory/fileBaseName.pdf in the
 * viewer at the stored page index.
 */
package app.listeners2;

import com.ixrevio.mbbsquestionbank.PdfViewerSlider;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;

public final class PdfDownloadSuccessListener implements OnSuccessListener {
    public final PdfViewerSlider viewer;
    public final String directory;
    public final String fileBaseName;
    public final int pageIndex;

    public PdfDownloadSuccessListener(PdfViewerSlider pdfViewerSlider, String str, String str2, int i) {
        this.viewer = pdfViewerSlider;
        this.directory = str;
        this.fileBaseName = str2;
        this.pageIndex = i;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The ".pdf" suffix is added here, so fileBaseName must not include it; for example, base
        // "p1" in folder D opens D/p1.pdf.
        String fileName = this.fileBaseName + ".pdf";
        this.viewer.renderPdf(new File(this.directory, fileName), this.pageIndex);
    }
}
