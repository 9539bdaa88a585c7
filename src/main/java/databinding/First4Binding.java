/*
 * Keeps just the button from the constructor; the root layout is not stored.
 */
package databinding;

import android.widget.Button;

/** View binding of fragment_first4. */
public final class First4Binding {
    public final Button button;

    public First4Binding(androidx.constraintlayout.widget.ConstraintLayout root, Button button) {
        this.button = button;
    }
}
