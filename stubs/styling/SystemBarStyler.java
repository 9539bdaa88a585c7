// Stand-in for androidx.activity EdgeToEdgeImpl: sets up the system bars of a window for edge-to-edge drawing.
package styling;

import android.view.View;
import android.view.Window;

import androidx.activity.SystemBarStyle;

public abstract class SystemBarStyler {
    public abstract void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark);

    public void adjustWindow(Window window) {
    }
}
