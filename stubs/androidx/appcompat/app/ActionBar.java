// Stand-in for androidx.appcompat ActionBar: wraps the platform action bar under the shrunk names.
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** setTitle. */
    public void O(CharSequence title) {
        bar.setTitle(title);
    }

    /** setDisplayHomeAsUpEnabled. */
    public void G(boolean showUp) {
        bar.setDisplayHomeAsUpEnabled(showUp);
    }

    /** setDisplayShowHomeEnabled(true). */
    public void H() {
        bar.setDisplayShowHomeEnabled(true);
    }

    /** setDisplayUseLogoEnabled(true). */
    public void L() {
        bar.setDisplayUseLogoEnabled(true);
    }

    /** setDisplayShowTitleEnabled(true). */
    public void I() {
        bar.setDisplayShowTitleEnabled(true);
    }
}
