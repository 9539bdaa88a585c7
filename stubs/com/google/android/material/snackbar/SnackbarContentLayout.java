// Stand-in for Material SnackbarContentLayout: the message and the action button of a snackbar.
package com.google.android.material.snackbar;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds both child views in code, where Material inflates them from a layout.
 */
public class SnackbarContentLayout extends LinearLayout {
    private final TextView message;
    private final Button action;

    public SnackbarContentLayout(Context context) {
        super(context);
        message = new TextView(context);
        action = new Button(context);
        action.setVisibility(GONE);
        addView(message);
        addView(action);
    }

    public TextView getMessageView() {
        return message;
    }

    public Button getActionView() {
        return action;
    }
}
