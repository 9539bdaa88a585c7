/*
 * Forwards tab events to the static PdfViewerSlider.showPage, passing the held viewer and the tab.
 */
package app.listeners2;

import com.google.android.material.tabs.TabLayout;
import com.ixrevio.mbbsquestionbank.PdfViewerSlider;

/**
 * Tab listener of the viewer: a selected or reselected tab shows its paper.
 */
public final class PdfViewerHolder implements TabLayout.OnTabSelectedListener {
    public final PdfViewerSlider viewer;

    public PdfViewerHolder(PdfViewerSlider pdfViewerSlider) {
        this.viewer = pdfViewerSlider;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        PdfViewerSlider.showPage(viewer, tab);
    }

    /**
     * Leaving a tab needs no work, because the next tab's onTabSelected shows its paper.
     */
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        PdfViewerSlider.showPage(viewer, tab);
    }
}
