/*
 * Keeps just buttonSecond from the constructor arguments; the ConstraintLayout root is not stored
 * here.
 */
package databinding;

import android.widget.Button;

/** View binding of fragment_second4. */
public final class FragmentSecond4Binding {
    public final Button buttonSecond;

    public FragmentSecond4Binding(androidx.constraintlayout.widget.ConstraintLayout root, Button buttonSecond) {
        this.buttonSecond = buttonSecond;
    }
}
