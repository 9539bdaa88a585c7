/*
 * Stores only buttonSecond from the layout, so callers reach it without a findViewById lookup.
 */
package databinding;

import android.widget.Button;

/** View binding of fragment_second5. */
public final class FragmentSecond5Binding {
    public final Button buttonSecond;

    public FragmentSecond5Binding(androidx.constraintlayout.widget.ConstraintLayout root, Button buttonSecond) {
        this.buttonSecond = buttonSecond;
    }
}
