// Stand-in for androidx.navigation Navigation.findNavController(activity, navHostId): the controller of
// the activity's nav host view, made with the app's graph on first use.
package androidx.navigation;

import android.app.Activity;
import android.view.ViewGroup;

import com.ixrevio.mbbsquestionbank.R;

public final class Navigation {
    private Navigation() {
    }

    public static NavController findNavController(Activity activity) {
        ViewGroup host = activity.findViewById(R.id.nav_host_fragment_content_main);
        if (host == null) {
            throw new IllegalArgumentException("ID does not reference a View inside this Activity");
        }
        if (!(host.getTag() instanceof NavController)) {
            host.setTag(new NavController(activity, host, R.xml.mobile_navigation));
        }
        return (NavController) host.getTag();
    }
}
