// Stand-in for androidx.navigation.fragment NavHostFragment.findNavController: the controller of the
// nav host that shows the fragment.
package androidx.navigation.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.navigation.NavController;

public final class NavHostFragment {
    private NavHostFragment() {
    }

    public static NavController findNavController(Fragment fragment) {
        // Only the view's ancestors are searched; AndroidX first checks the fragment and its
        // parent fragments for a nav host.
        for (Object v = fragment.getView(); v instanceof View; v = ((View) v).getParent()) {
            if (((View) v).getTag() instanceof NavController) {
                return (NavController) ((View) v).getTag();
            }
        }
        throw new IllegalStateException("Fragment " + fragment + " does not have a NavController set");
    }
}
