// Stand-in for the NavigationUI listener that checks the NavigationView item of the current destination.
package androidx.navigation.ui;

import android.os.Bundle;
import android.view.Menu;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;

public class WeakViewListener implements NavController.OnDestinationChangedListener {
    private final WeakReference<NavigationView> viewRef;

    public WeakViewListener(WeakReference<NavigationView> viewRef, NavController controller) {
        this.viewRef = viewRef;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        NavigationView view = viewRef.get();
        // Once the view is collected this listener stays registered and does nothing, whereas
        // AndroidX removes it from the controller.
        if (view != null) {
            Menu menu = view.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setChecked(menu.getItem(i).getItemId() == destination.id);
            }
        }
    }
}
