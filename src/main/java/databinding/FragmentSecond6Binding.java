/*
 * Keeps just buttonSecond; this layout's root is a NestedScrollView rather than a
 * ConstraintLayout.
 */
package databinding;

import android.widget.Button;

/** View binding of fragment_second6. */
public final class FragmentSecond6Binding {
    public final Button buttonSecond;

    public FragmentSecond6Binding(androidx.core.widget.NestedScrollView root, Button buttonSecond) {
        this.buttonSecond = buttonSecond;
    }
}
