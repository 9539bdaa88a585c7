package A2;

import android.view.MenuItem;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixrevio.mbbsquestionbank.MainActivity;

import navigation.NavigationItemSelectedListener;
import v0.NavController;

/**
 * Kind 19: MainActivity's pull to refresh loads the data again. Kind 25: a drawer item navigates to
 * its destination and closes the drawer.
 */
public final class ActionDelegate implements SwipeRefreshLayout.OnRefreshListener, NavigationItemSelectedListener {
    private final Object a;
    private final Object b;

    public ActionDelegate(int kind, Object a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onRefresh() {
        ((MainActivity) a).loadData();
        ((SwipeRefreshLayout) b).setRefreshing(false);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        NavController controller = (NavController) a;
        try {
            controller.navigate(item.getItemId());
        } catch (IllegalArgumentException e) {
            return false;
        }
        if (((View) b).getParent() instanceof DrawerLayout) {
            ((DrawerLayout) ((View) b).getParent()).c(false);
        }
        return true;
    }
}
