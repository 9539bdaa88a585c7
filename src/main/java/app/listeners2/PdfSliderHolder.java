package app.listeners2;

import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.ixrevio.mbbsquestionbank.PdfViewerSlider;

import util.ErrorReporter;

/**
 * Load and error listener of a PDF render. Modes 0 and 2 are set as the load listener, 1 and 3 as
 * the error listener.
 */
public final class PdfSliderHolder implements OnLoadCompleteListener, OnErrorListener {
    public final int mode;
    public final PdfViewerSlider viewer;

    public PdfSliderHolder(PdfViewerSlider pdfViewerSlider, int i) {
        this.mode = i;
        this.viewer = pdfViewerSlider;
    }

    @Override
    public final void loadComplete(int nbPages) {
        viewer.setLoading(View.GONE);
        viewer.pdfView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onError(Throwable t) {
        viewer.setLoading(View.GONE);
        ErrorReporter.report(t);
    }
}
