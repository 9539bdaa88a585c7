/*
 * Forwards each click on the attached view to refreshAppCheckToken of the PdfViewerSlider given at
 * construction, so the button carries no logic of its own.
 */
package clicks;

import android.view.View;

import com.ixrevio.mbbsquestionbank.PdfViewerSlider;

/** Kind 9: the viewer's refresh-token button. */
public final class ActionClickListener implements View.OnClickListener {
    public final PdfViewerSlider viewer;
    public final int kind;

    public ActionClickListener(PdfViewerSlider viewer, int kind) {
        this.viewer = viewer;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        viewer.refreshAppCheckToken();
    }
}
