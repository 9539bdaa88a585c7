// Stand-in for androidx.core ViewCompat.setOnApplyWindowInsetsListener.
package insetsutil;

import android.view.View;

public final class ViewInsets {
    public static void setInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
