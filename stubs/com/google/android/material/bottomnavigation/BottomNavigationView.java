// Stand-in for Material BottomNavigationView: the bottom bar's menu items, one item-selected listener.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

import menus.DrawerStateListener;

public class BottomNavigationView extends NavigationBarView {
    private DrawerStateListener listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs, HORIZONTAL);
    }

    public void setOnNavigationItemSelectedListener(DrawerStateListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean onItemSelected(MenuItem item) {
        // The returned value marks no item checked here, unlike Material, where true shows the
        // item as selected.
        return listener != null && listener.onNavigationItemSelected(item);
    }
}
