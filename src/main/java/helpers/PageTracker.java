package helpers;

import android.content.Context;

/** Remembers the last page of a notes ("n") paper, read back by PdfViewerSlider.loadPdf. */
public final class PageTracker {
    private PageTracker() {
    }

    public static void saveLastPage(Context context, String pdfPath, int page, String category) {
        if ("n".equals(category)) {
            context.getSharedPreferences("PdfViewerPrefs", Context.MODE_PRIVATE).edit()
                    .putInt("lastPage_" + pdfPath, page).apply();
        }
    }
}
