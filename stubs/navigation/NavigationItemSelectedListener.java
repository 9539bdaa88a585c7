// Stand-in for Material NavigationView.OnNavigationItemSelectedListener.
package navigation;

import android.view.MenuItem;

public interface NavigationItemSelectedListener {
    boolean onNavigationItemSelected(MenuItem item);
}
