/*
 * Stores only the button; this layout's root is a NestedScrollView, not a ConstraintLayout.
 */
package databinding;

import android.widget.Button;

/** View binding of fragment_first6. */
public final class First6Binding {
    public final Button button;

    public First6Binding(androidx.core.widget.NestedScrollView root, Button button) {
        this.button = button;
    }
}
