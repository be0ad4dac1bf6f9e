// Stand-in for the Material BottomNavigationView: a horizontal LinearLayout with one clickable
// label per visible menu item. The selected label is marked selected and drawn in another colour;
// exactly one item is checked, also when a caller checks one through getMenu().
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class BottomNavigationView extends LinearLayout {

    public static final int SELECTED_COLOR = Color.BLACK;
    public static final int UNSELECTED_COLOR = Color.GRAY;

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public final Menu menu;
    public OnNavigationItemSelectedListener listener;

    public BottomNavigationView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        menu = new PopupMenu(context, this).getMenu();
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        menu = new PopupMenu(context, this).getMenu();
    }

    /** Adds the items of menuRes and makes one label per visible item; the first is selected. */
    public void inflateMenu(int menuRes) {
        new MenuInflater(getContext()).inflate(menuRes, menu);
        removeAllViews();
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            item.setCheckable(true);
            if (!item.isVisible()) {
                continue;
            }
            TextView label = new TextView(getContext());
            label.setText(item.getTitle());
            label.setGravity(Gravity.CENTER);
            label.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            label.setTag(item);
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedItemId(item.getItemId());
                }
            });
            addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        if (getChildCount() > 0) {
            mark(((MenuItem) getChildAt(0).getTag()).getItemId());
        }
    }

    /** The menu, whose items mark themselves alone when checked, as the bar's items do. */
    public Menu getMenu() {
        return (Menu) Proxy.newProxyInstance(Menu.class.getClassLoader(), new Class<?>[]{Menu.class}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                Object result = method.invoke(menu, args);
                return result instanceof MenuItem ? marking((MenuItem) result) : result;
            }
        });
    }

    public MenuItem marking(final MenuItem item) {
        return (MenuItem) Proxy.newProxyInstance(MenuItem.class.getClassLoader(), new Class<?>[]{MenuItem.class}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getName().equals("setChecked") && (Boolean) args[0]) {
                    mark(item.getItemId());
                    return proxy;
                }
                return method.invoke(item, args);
            }
        });
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Acts like a tap on the item: tells the listener, and selects the item if it returns true. */
    public void setSelectedItemId(int id) {
        MenuItem item = menu.findItem(id);
        if (item == null) {
            return;
        }
        if (listener == null || listener.onNavigationItemSelected(item)) {
            mark(id);
        }
    }

    public void mark(int id) {
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setChecked(menu.getItem(i).getItemId() == id);
        }
        for (int i = 0; i < getChildCount(); i++) {
            TextView label = (TextView) getChildAt(i);
            boolean isSelected = ((MenuItem) label.getTag()).getItemId() == id;
            label.setSelected(isSelected);
            label.setTextColor(isSelected ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
    }
}
