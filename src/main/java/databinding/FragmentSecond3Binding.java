/*
 * Stores only buttonSecond from the layout, so callers reach it without a findViewById lookup.
 */
package databinding;

import android.widget.Button;

/** View binding of fragment_second3. */
public final class FragmentSecond3Binding {
    public final Button buttonSecond;

    public FragmentSecond3Binding(androidx.constraintlayout.widget.ConstraintLayout root, Button buttonSecond) {
        this.buttonSecond = buttonSecond;
    }
}
