// Stand-in for androidx.navigation.ui ActionBarOnDestinationChangedListener: the action bar shows its
// Up (drawer) button, except at a top-level destination with no drawer.
package androidx.navigation.ui;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public class ToolbarNavigation implements NavController.OnDestinationChangedListener {
    private final AppCompatActivity activity;
    private final AppBarConfiguration configuration;

    public ToolbarNavigation(AppCompatActivity activity, AppBarConfiguration configuration) {
        this.activity = activity;
        this.configuration = configuration;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        ActionBar bar = activity.getSupportActionBar();
        if (bar != null) {
            // AndroidX also sets the title from the destination label and shows a drawer or arrow
            // icon; this stub only toggles the button.
            bar.setDisplayHomeAsUpEnabled(configuration.openableLayout != null || !configuration.isTopLevelDestination(destination));
        }
    }
}
