// Stand-in for Material BottomNavigationView.OnNavigationItemSelectedListener.
package menus;

import android.view.MenuItem;

public interface DrawerStateListener {
    boolean onNavigationItemSelected(MenuItem item);
}
