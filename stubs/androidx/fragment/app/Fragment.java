// Stand-in for androidx.fragment Fragment: the host creates its view (onCreateView F, then the
// view-created hooks P and onViewCreated) and destroys it (onDestroyView H).
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** mCalled: set by the super call of onDestroyView. */
    public boolean K_2;
    private View view;

    /** onCreateView. */
    public View F(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** onViewCreated (shrunk name). */
    public void P(View view, Bundle savedInstanceState) {
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /** onDestroyView. */
    public void H() {
        K_2 = true;
    }

    public View getView() {
        return view;
    }

    /** Called by the host: makes the view and runs the view-created hooks. */
    public View performCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = F(inflater, container);
        if (view != null) {
            P(view, savedInstanceState);
            onViewCreated(view, savedInstanceState);
        }
        return view;
    }

    /** Called by the host when the view goes away. */
    public void performDestroyView() {
        K_2 = false;
        H();
        if (!K_2) {
            throw new IllegalStateException("Fragment " + this + " did not call through to super.onDestroyView()");
        }
        view = null;
    }
}
