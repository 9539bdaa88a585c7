/*
 * Renders PDF bytes from a successful task into the viewer's PDFView, opening at the page given at
 * construction.
 */
package app.listeners2;

import com.ixrevio.mbbsquestionbank.PdfViewerSlider;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.tasks.OnSuccessListener;

import fit.PdfFitMode;
import holders.ValueHolder;
import pdf.PdfRenderBuilder;

public final class PdfBytesLoadListener implements OnSuccessListener {
    public final PdfViewerSlider viewer;
    public final int defaultPage;

    public PdfBytesLoadListener(PdfViewerSlider pdfViewerSlider, int i) {
        this.viewer = pdfViewerSlider;
        this.defaultPage = i;
    }

    // Renders the downloaded PDF bytes, fitting pages to the view width.
    @Override
    public final void onSuccess(Object obj) {
        byte[] bytes = (byte[]) obj;
        PdfViewerSlider viewer = this.viewer;
        PDFView view = viewer.pdfView;
        // The bytes are wrapped in a ValueHolder, which serves as the document source for
        // PdfRenderBuilder.
        ValueHolder source = new ValueHolder(8);
        source.value = bytes;
        PdfRenderBuilder configurator = new PdfRenderBuilder(view, source);
        // PdfSliderHolder mode 2 handles load completion and mode 3 handles render errors; both
        // hide the loading indicator.
        configurator.onLoadListener = new PdfSliderHolder(viewer, 2);
        configurator.defaultPage = this.defaultPage;
        configurator.antialiasing = true;
        configurator.onErrorListener = new PdfSliderHolder(viewer, 3);
        configurator.fitPolicy = PdfFitMode.WIDTH;
        // load() comes last so every setting above applies to this render.
        configurator.load();
    }
}
