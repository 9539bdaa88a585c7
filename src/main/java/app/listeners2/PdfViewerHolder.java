package app.listeners2;

import com.ixrevio.mbbsquestionbank.PdfViewerSlider;

/**
 * Holds the viewer and defines no methods of its own.
 */
public final class PdfViewerHolder implements R3.c_2 {
    public final PdfViewerSlider viewer;

    public PdfViewerHolder(PdfViewerSlider pdfViewerSlider) {
        this.viewer = pdfViewerSlider;
    }
}
