// Stand-in for barteksc android-pdf-viewer PDFView: a plain renderer that shows the page number of the loaded document.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PDFView extends TextView {
    private int currentPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the given page (kept within the document) of a document of pageCount pages. */
    public void show(int page, int pageCount) {
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        setText((currentPage + 1) + " / " + pageCount);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** Drops the shown document. */
    public void recycle() {
        currentPage = 0;
        setText("");
    }
}
