package tasks;

import com.google.android.material.tabs.TabLayout;
import com.ixrevio.mbbsquestionbank.PdfViewerSlider;

import java.util.ArrayList;

/** Kind 9: selects the tab of the requested paper name (the first tab when it is not found). */
public final class ActionRunnable implements Runnable {
    public final PdfViewerSlider viewer;
    public final ArrayList<String> tabNames;
    public final String name;
    public final int kind;

    public ActionRunnable(PdfViewerSlider viewer, ArrayList<String> tabNames, String name, int kind) {
        this.viewer = viewer;
        this.tabNames = tabNames;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public void run() {
        TabLayout.Tab tab = viewer.tabLayout.getTabAt(Math.max(tabNames.indexOf(name), 0));
        if (tab != null) tab.select();
    }
}
