// Stand-in for androidx.activity EdgeToEdgeApi23: draws behind the bars, colours them, sets light status icons.
package androidx.activity;

import android.view.View;
import android.view.Window;

import styling.SystemBarStyler;

public class EdgeToEdgeApi23 extends SystemBarStyler {
    @Override
    public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        // The navigation bar takes the style's scrim for its dark flag here; androidx's API 23
        // version always uses the dark scrim.
        window.setStatusBarColor(statusBarStyle.getScrim(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.getScrim(navigationBarIsDark));
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | (statusBarIsDark ? 0 : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
    }
}
