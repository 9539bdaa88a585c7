/*
 * Holds one HomeActivity reference, set once by the constructor and never changed.
 */
package app.listeners2;

import com.ixrevio.mbbsquestionbank.HomeActivity;

public final class HomeActivityHolder {
    public final HomeActivity homeActivity;

    public HomeActivityHolder(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }
}
