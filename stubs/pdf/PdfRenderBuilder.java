// Stand-in for barteksc android-pdf-viewer PDFView.Configurator: accepts a document starting with %PDF, counts its pages and shows it; anything else goes to the error listener.
package pdf;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fit.PdfFitMode;
import holders.ValueHolder;

public class PdfRenderBuilder {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");
    public final PDFView view;
    public final ValueHolder source;
    public OnLoadCompleteListener onLoadListener;
    public OnErrorListener onErrorListener;
    public boolean antialiasing;
    public PdfFitMode fitPolicy;
    public int defaultPage;

    public PdfRenderBuilder(PDFView view, ValueHolder source) {
        this.view = view;
        this.source = source;
    }

    /**
     * Runs synchronously and only checks the header and counts page markers; the library's
     * Configurator decodes the file with Pdfium on a background thread.
     */
    public void load() {
        int pages = 0;
        try {
            String doc = new String(source.read(), StandardCharsets.ISO_8859_1);
            if (!doc.startsWith("%PDF")) throw new IOException("File is not a PDF");
            for (Matcher m = PAGE.matcher(doc); m.find(); ) pages++;
        } catch (Exception e) {
            if (onErrorListener != null) onErrorListener.onError(e);
            return;
        }
        view.show(defaultPage, pages);
        if (onLoadListener != null) onLoadListener.loadComplete(pages);
    }
}
