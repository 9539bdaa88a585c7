/*
 * Click listener that toggles the visibility of one linear layout inside a container. Each click
 * calls DelayedTransitions.begin on the container and then AfterMbbsActivity.toggleVisibility on
 * the layout, so the transition call always comes before the visibility change.
 */
package app.listeners2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixrevio.mbbsquestionbank.AfterMbbsActivity;

import transitions.DelayedTransitions;

public final class AfterMbbsClickListener implements View.OnClickListener {
    public final LinearLayout layout;
    public final ViewGroup container;
    public final int index;

    /**
     * The activity argument is not stored. The mode only picks a switch branch, and every branch,
     * including default, runs the same steps.
     */
    public AfterMbbsClickListener(AfterMbbsActivity activity, ViewGroup container, LinearLayout availableItems, int mode) {
        this.index = mode;
        this.container = container;
        this.layout = availableItems;
    }

    @Override
    public final void onClick(View view) {
        LinearLayout linearLayout = layout;
        ViewGroup viewGroup = container;
        // Any index, such as 0, 2 or 7, ends in the same begin-then-toggle sequence on the same
        // container and layout.
        switch(index) {
            case 0: {
                int flag = AfterMbbsActivity.DEFAULT_FLAG;
                DelayedTransitions.begin(viewGroup, null);
                AfterMbbsActivity.toggleVisibility(linearLayout);
                break;
            }
            case 1: {
                int flag = AfterMbbsActivity.DEFAULT_FLAG;
                DelayedTransitions.begin(viewGroup, null);
                AfterMbbsActivity.toggleVisibility(linearLayout);
                break;
            }
            case 2: {
                int flag = AfterMbbsActivity.DEFAULT_FLAG;
                DelayedTransitions.begin(viewGroup, null);
                AfterMbbsActivity.toggleVisibility(linearLayout);
                break;
            }
            default: {
                int flag = AfterMbbsActivity.DEFAULT_FLAG;
                DelayedTransitions.begin(viewGroup, null);
                AfterMbbsActivity.toggleVisibility(linearLayout);
                break;
            }
        }
    }
}
