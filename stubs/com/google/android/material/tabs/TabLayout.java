// Stand-in for Material TabLayout: a scrolling row of tab labels; selecting a tab calls the listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private final ArrayList<R3.c_2> listeners = new ArrayList<>();
    private Tab selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip);
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        tab.view = new TextView(getContext());
        tab.view.setPadding(24, 16, 24, 16);
        tab.view.setOnClickListener(v -> tab.a());
        return tab;
    }

    public void addTab(Tab tab) {
        tab.b = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view);
        if (selected == null) select(tab);
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public Tab f(int index) {
        return getTabAt(index);
    }

    public int getSelectedTabPosition() {
        return selected == null ? -1 : selected.b;
    }

    public void addOnTabSelectedListener(R3.c_2 listener) {
        listeners.add(listener);
    }

    void select(Tab tab) {
        Tab old = selected;
        if (old == tab) {
            for (R3.c_2 l : new ArrayList<>(listeners)) l.onTabReselected(tab);
            return;
        }
        selected = tab;
        if (old != null) old.view.setSelected(false);
        tab.view.setSelected(true);
        for (R3.c_2 l : new ArrayList<>(listeners)) {
            if (old != null) l.onTabUnselected(old);
            l.onTabSelected(tab);
        }
    }

    public static class Tab {
        public int b = -1;
        TabLayout parent;
        TextView view;

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public int getPosition() {
            return b;
        }

        public void a() {
            parent.select(this);
        }
    }
}
