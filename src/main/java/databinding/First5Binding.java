/*
 * Stores only the button passed in, so callers reach it without a lookup.
 */
package databinding;

import android.widget.Button;

/** View binding of fragment_first5. */
public final class First5Binding {
    public final Button button;

    public First5Binding(androidx.constraintlayout.widget.ConstraintLayout root, Button button) {
        this.button = button;
    }
}
