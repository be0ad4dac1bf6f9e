// Stand-in for the Material TabLayout: a horizontal LinearLayout of tab labels. Tapping a label
// selects its tab; the selected label is marked selected and drawn in another colour.
// Members: newTab, addTab, getTabAt, addOnTabSelectedListener, selectTab; TabLayout.Tab (setText,
// select, position); TabLayout.OnTabSelectedListener (onTabSelected, onTabUnselected, onTabReselected).
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {

    public static final int SELECTED_COLOR = Color.BLACK;
    public static final int UNSELECTED_COLOR = Color.GRAY;

    /** Tab listener: told when a tab is selected, unselected, or selected again. */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** One tab: its label and, once added, its position. */
    public static class Tab {

        public final TabLayout parent;
        public final TextView view;
        public CharSequence text;
        public int position = -1;

        public Tab(TabLayout parent) {
            this.parent = parent;
            this.view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setTextColor(UNSELECTED_COLOR);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
        }

        /** Sets the label text. */
        public Tab setText(CharSequence text) {
            this.text = text;
            view.setText(text);
            return this;
        }

        /** Selects this tab. */
        public void select() {
            parent.selectTab(this);
        }
    }

    public final ArrayList<Tab> tabs = new ArrayList<>();
    public final ArrayList<OnTabSelectedListener> listeners = new ArrayList<>();
    public Tab selected;

    public TabLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** A new tab, not yet added. */
    public Tab newTab() {
        return new Tab(this);
    }

    /** Adds tab at the end; the first tab added is selected without telling the listeners. */
    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        if (selected == null) {
            mark(tab, true);
            selected = tab;
        }
    }

    public Tab getTabAt(int index) {
        return tabs.get(index);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void selectTab(Tab tab) {
        ArrayList<OnTabSelectedListener> current = new ArrayList<>(listeners);
        if (tab == selected) {
            for (OnTabSelectedListener listener : current) {
                listener.onTabReselected(tab);
            }
            return;
        }
        Tab old = selected;
        selected = tab;
        if (old != null) {
            mark(old, false);
            for (OnTabSelectedListener listener : current) {
                listener.onTabUnselected(old);
            }
        }
        mark(tab, true);
        for (OnTabSelectedListener listener : current) {
            listener.onTabSelected(tab);
        }
    }

    public void mark(Tab tab, boolean isSelected) {
        tab.view.setSelected(isSelected);
        tab.view.setTextColor(isSelected ? SELECTED_COLOR : UNSELECTED_COLOR);
    }
}
