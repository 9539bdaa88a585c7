// Stand-in for Material Snackbar: make builds a bar holding a message and a hidden action button,
// show adds it to the parent found from the view, a dismiss removes it.
package com.google.android.material.snackbar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Snackbar {
    /** The bar's view. */
    public final ViewGroup view;
    public boolean hasAction;
    private final ViewGroup parent;

    private Snackbar(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        view = new FrameLayout(parent.getContext());
        SnackbarContentLayout content = new SnackbarContentLayout(parent.getContext());
        content.getMessageView().setText(text);
        view.addView(content);
    }

    /** make: the parent is the content view, else the outermost FrameLayout above the view. */
    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup fallback = null;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof FrameLayout) {
                if (v.getId() == android.R.id.content) {
                    return new Snackbar((ViewGroup) v, text);
                }
                fallback = (ViewGroup) v;
            }
        }
        if (fallback == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        return new Snackbar(fallback, text);
    }

    public void show() {
        if (view.getParent() == null) {
            parent.addView(view);
        }
    }

    /** dispatchDismiss. */
    public void dismiss(int event) {
        parent.removeView(view);
    }
}
