// Stand-in for androidx.fragment Fragment: the host creates its view (onCreateView, then
// onViewCreated) and destroys it (onDestroyView).
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** Set by the super call of onDestroyView. */
    public boolean mCalled;
    private View view;

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onDestroyView() {
        mCalled = true;
    }

    public View getView() {
        return view;
    }

    /** Called by the host: makes the view and runs the view-created hook. */
    public View performCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = onCreateView(inflater, container);
        if (view != null) {
            onViewCreated(view, savedInstanceState);
        }
        return view;
    }

    /** Called by the host when the view goes away. */
    public void performDestroyView() {
        mCalled = false;
        onDestroyView();
        if (!mCalled) {
            throw new IllegalStateException("Fragment " + this + " did not call through to super.onDestroyView()");
        }
        view = null;
    }
}
