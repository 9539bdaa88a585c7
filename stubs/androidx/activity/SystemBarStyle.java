// Stand-in for androidx.activity SystemBarStyle: the light and dark scrim of a system bar.
package androidx.activity;

import functions.UnaryFunction;

public final class SystemBarStyle {
    public final int lightScrim, darkScrim;
    public final UnaryFunction detectDarkMode;

    public SystemBarStyle(int lightScrim, int darkScrim, UnaryFunction detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.detectDarkMode = detectDarkMode;
    }

    public int getScrim(boolean isDark) {
        return isDark ? darkScrim : lightScrim;
    }
}
