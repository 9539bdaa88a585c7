/*
 * Routes two unrelated callbacks through one object whose target and view are typed only by which
 * callback fires. A pull to refresh treats target as MainActivity and view as the
 * SwipeRefreshLayout. A drawer item treats target as the NavController and view as the navigation
 * view, whose direct DrawerLayout parent is closed after a successful navigation.
 */
package listeners;

import android.view.MenuItem;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixrevio.mbbsquestionbank.MainActivity;

import navigation.NavigationItemSelectedListener;

/**
 * Kind 19: MainActivity's pull to refresh loads the data again. Kind 25: a drawer item navigates to
 * its destination and closes the drawer.
 */
public final class ActionDelegate implements SwipeRefreshLayout.OnRefreshListener, NavigationItemSelectedListener {
    /**
     * Cast on each callback, so it must match the callback this instance is registered for, or a
     * ClassCastException is thrown.
     */
    private final Object target;
    private final Object view;

    /**
     * The kind is not kept; which method is invoked decides the behaviour.
     */
    public ActionDelegate(int kind, Object target, Object view) {
        this.target = target;
        this.view = view;
    }

    /**
     * The spinner is turned off as soon as loadData returns.
     */
    @Override
    public void onRefresh() {
        ((MainActivity) target).loadData();
        ((SwipeRefreshLayout) view).setRefreshing(false);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        NavController controller = (NavController) target;
        try {
            // NavController.navigate throws IllegalArgumentException when the item id names no
            // destination or action reachable from the current one; that case returns false and
            // leaves the drawer as it is.
            controller.navigate(item.getItemId());
        } catch (IllegalArgumentException e) {
            return false;
        }
        // Only a direct DrawerLayout parent is closed; otherwise navigation still succeeds and
        // true is returned.
        if (((View) view).getParent() instanceof DrawerLayout) {
            ((DrawerLayout) ((View) view).getParent()).closeDrawers(false);
        }
        return true;
    }
}
