/*
 * Click handler that steps between the viewer's tabs relative to the tab captured at construction,
 * not the currently selected one. It moves by calling select() on the target tab, which makes
 * TabLayout notify its selection listeners. Any exception during a step is reported, not thrown.
 */
package app.listeners2;

import android.view.View;

import com.ixrevio.mbbsquestionbank.PdfViewerSlider;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import util.ErrorReporter;

public final class TabStepClickListener implements View.OnClickListener {
    public final int mode;
    public final PdfViewerSlider viewer;
    public final TabLayout.Tab tab;

    public TabStepClickListener(PdfViewerSlider pdfViewerSlider, TabLayout.Tab tabHandle, int i) {
        this.mode = i;
        this.viewer = pdfViewerSlider;
        this.tab = tabHandle;
    }

    // Mode 0 selects the next tab, any other mode the previous one.
    @Override
    public final void onClick(View view) {
        PdfViewerSlider viewer = this.viewer;
        TabLayout.Tab tab = this.tab;
        switch (this.mode) {
            case 0:
                try {
                    // The bound is pdfItems.size(), not the tab count.
                    if (tab.position < viewer.pdfItems.size()) {
                        TabLayout.Tab next = viewer.tabLayout.getTabAt(tab.position + 1);
                        // requireNonNull turns a missing tab into a NullPointerException, which
                        // the catch below reports.
                        Objects.requireNonNull(next);
                        next.select();
                    }
                } catch (Exception e) {
                    viewer.getApplicationContext();
                    ErrorReporter.report(e);
                }
                return;
            default:
                try {
                    int position = tab.position;
                    // Position 0 has no previous tab, so the click does nothing there.
                    if (position > 0) {
                        TabLayout layout = viewer.tabLayout;
                        // For example, a captured tab at position 3 selects tab 2.
                        position--;
                        TabLayout.Tab previous = layout.getTabAt(position);
                        Objects.requireNonNull(previous);
                        previous.select();
                    }
                } catch (Exception e) {
                    viewer.getApplicationContext();
                    ErrorReporter.report(e);
                }
                return;
        }
    }
}
