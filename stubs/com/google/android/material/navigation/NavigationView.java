// Stand-in for Material NavigationView: the drawer's menu rows, one item-selected listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

import navigation.NavigationItemSelectedListener;

public class NavigationView extends NavigationBarView {
    private NavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs, VERTICAL);
    }

    public void setNavigationItemSelectedListener(NavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean onItemSelected(MenuItem item) {
        // The returned value marks no item checked here, unlike Material, where true shows the
        // item as selected.
        return listener != null && listener.onNavigationItemSelected(item);
    }
}
