package app.listeners2;

import com.ixrevio.mbbsquestionbank.PdfViewerSlider;

/**
 * Pairs a viewer with a mode number. This class only stores them.
 */
public final class PdfSliderHolder {
    public final int mode;
    public final PdfViewerSlider viewer;

    public PdfSliderHolder(PdfViewerSlider pdfViewerSlider, int i) {
        this.mode = i;
        this.viewer = pdfViewerSlider;
    }
}
