/*
 * Stores only the button passed in, so callers reach it without a findViewById lookup.
 */
package databinding;

import android.widget.Button;

/** View binding of fragment_first3. */
public final class First3Binding {
    public final Button button;

    public First3Binding(androidx.constraintlayout.widget.ConstraintLayout root, Button button) {
        this.button = button;
    }
}
