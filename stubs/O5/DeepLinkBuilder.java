// Stand-in for androidx.navigation NavDeepLinkBuilder: relaunches the host activity in a new task with
// the given destinations as its deep link.
package O5;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import v0.NavController;
import v0.NavGraph;
import v0.NavRoute;

public class DeepLinkBuilder {
    private final Activity activity;
    /** The launch intent. */
    public final Object b;
    /** The graph. */
    public final Object c;
    /** The destinations. */
    public final Object d = new ArrayList<NavRoute>();

    public DeepLinkBuilder(NavController controller) {
        activity = controller.b;
        b = new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        c = controller.i();
    }

    @SuppressWarnings("unchecked")
    private ArrayList<NavRoute> routes() {
        return (ArrayList<NavRoute>) d;
    }

    /** verifyAllDestinations. */
    public void m() {
        for (NavRoute route : routes()) {
            if (NavController.e(route.a, (NavGraph) c, null, false) == null) {
                throw new IllegalArgumentException("Navigation destination " + route.a + " cannot be found in the navigation graph " + c);
            }
        }
    }

    /** createTaskStackBuilder: puts the deep link into the intent. */
    public DeepLinkBuilder d() {
        int[] ids = new int[routes().size()];
        ArrayList<Bundle> args = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            ids[i] = routes().get(i).a;
            args.add(routes().get(i).b);
        }
        ((Intent) b).putExtra("android-support-nav:controller:deepLinkIds", ids)
                .putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", args);
        return this;
    }

    /** startActivities. */
    public void h() {
        activity.startActivity((Intent) b);
    }
}
