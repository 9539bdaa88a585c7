// Stand-in for androidx.navigation NavDeepLinkBuilder: relaunches the host activity in a new task with
// the given destinations as its deep link.
package androidx.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class NavDeepLinkBuilder {
    private final Activity activity;
    public final Intent intent;
    public final NavGraph graph;
    public final ArrayList<DeepLinkDestination> destinations = new ArrayList<>();

    public NavDeepLinkBuilder(NavController controller) {
        activity = controller.activity;
        intent = new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        graph = controller.getGraph();
    }

    public void verifyAllDestinations() {
        for (DeepLinkDestination destination : destinations) {
            if (NavController.findDestination(destination.destinationId, graph, null, false) == null) {
                throw new IllegalArgumentException("Navigation destination " + destination.destinationId + " cannot be found in the navigation graph " + graph);
            }
        }
    }

    /** Puts the deep link into the intent. */
    public NavDeepLinkBuilder createTaskStackBuilder() {
        // Returns this builder rather than a TaskStackBuilder, so no parent activities are added.
        int[] ids = new int[destinations.size()];
        ArrayList<Bundle> args = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            ids[i] = destinations.get(i).destinationId;
            args.add(destinations.get(i).arguments);
        }
        intent.putExtra("android-support-nav:controller:deepLinkIds", ids)
                .putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", args);
        return this;
    }

    public void startActivities() {
        // Starts only this intent; AndroidX starts the whole built task stack.
        activity.startActivity(intent);
    }
}
