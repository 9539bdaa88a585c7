package app.listeners2;

import com.ixrevio.mbbsquestionbank.PdfViewerSlider;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Success listener for a byte[] download. defaultPage is the page shown first.
 */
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
        // A result that is not a byte[] throws ClassCastException.
        byte[] bytes = (byte[]) obj;
        PdfViewerSlider viewer = this.viewer;
        PDFView view = viewer.pdfView;
        j3.D_2 source = new j3.D_2(8);
        source.b = bytes;
        i2.e configurator = new i2.e(view, source);
        configurator.b = new PdfSliderHolder(viewer, 2);
        configurator.e = this.defaultPage;
        configurator.f = true;
        configurator.c = new PdfSliderHolder(viewer, 3);
        configurator.g = p2.a_2.WIDTH;
        configurator.a();
    }
}
