// Stand-in for androidx.activity SystemBarStyle's default detectDarkMode: true when the resources are in night mode.
package androidx.activity;

import android.content.res.Configuration;
import android.content.res.Resources;

import functions.UnaryFunction;

public final class DetectDarkMode implements UnaryFunction {
    public static final DetectDarkMode INSTANCE = new DetectDarkMode();

    @Override
    public Object invoke(Object resources) {
        return (((Resources) resources).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
