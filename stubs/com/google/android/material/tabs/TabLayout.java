// Stand-in for the Material TabLayout: a horizontal LinearLayout of tab labels. Tapping a label
// selects its tab; the selected label is marked selected and drawn in another colour.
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

    /** Tab listener: c(tab) selected, a(tab) unselected, b(tab) selected again. */
    public interface d_2 {
        void c(g tab);

        void a(g tab);

        void b(g tab);
    }

    /** One tab: its label and, once added, its position d. */
    public static class g {

        public final TabLayout parent;
        public final TextView view;
        public CharSequence text;
        public int d = -1;

        public g(TabLayout parent) {
            this.parent = parent;
            this.view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setTextColor(UNSELECTED_COLOR);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    a();
                }
            });
        }

        /** Sets the label text. */
        public g a(CharSequence text) {
            this.text = text;
            view.setText(text);
            return this;
        }

        /** Selects this tab. */
        public void a() {
            parent.select(this);
        }
    }

    public final ArrayList<g> tabs = new ArrayList<>();
    public final ArrayList<d_2> listeners = new ArrayList<>();
    public g selected;

    public TabLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** A new tab, not yet added. */
    public g d() {
        return new g(this);
    }

    /** Adds tab at the end; the first tab added is selected without telling the listeners. */
    public void a(g tab) {
        tab.d = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        if (selected == null) {
            mark(tab, true);
            selected = tab;
        }
    }

    public g c(int index) {
        return tabs.get(index);
    }

    public void a(d_2 listener) {
        listeners.add(listener);
    }

    public void select(g tab) {
        ArrayList<d_2> current = new ArrayList<>(listeners);
        if (tab == selected) {
            for (d_2 listener : current) {
                listener.b(tab);
            }
            return;
        }
        g old = selected;
        selected = tab;
        if (old != null) {
            mark(old, false);
            for (d_2 listener : current) {
                listener.a(old);
            }
        }
        mark(tab, true);
        for (d_2 listener : current) {
            listener.c(tab);
        }
    }

    public void mark(g tab, boolean isSelected) {
        tab.view.setSelected(isSelected);
        tab.view.setTextColor(isSelected ? SELECTED_COLOR : UNSELECTED_COLOR);
    }
}
