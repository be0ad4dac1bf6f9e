// Stand-in for the AndroidX ViewPager: a FrameLayout that shows one page of a
// SimplePagerAdapter at a time and moves between pages without animation.
// Members: setAdapter, setCurrentItem, getCurrentItem, addOnPageChangeListener;
// ViewPager.OnPageChangeListener (onPageScrolled, onPageSelected, onPageScrollStateChanged).
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.pager.adapter.SimplePagerAdapter;

import java.util.ArrayList;

public class ViewPager extends FrameLayout {

    /** Page-change listener: told when a page is scrolled, when one is selected, and of scroll-state changes. */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public SimplePagerAdapter adapter;
    public int currentItem;
    public final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Removes the old adapter's page and shows page 0 of the new one. */
    public void setAdapter(SimplePagerAdapter adapter) {
        if (this.adapter != null && currentItem < this.adapter.getCount()) {
            this.adapter.startUpdate(this);
            this.adapter.destroyItem(this, currentItem, null);
            this.adapter.finishUpdate(this);
        }
        this.adapter = adapter;
        currentItem = 0;
        if (adapter != null && adapter.getCount() > 0) {
            adapter.startUpdate(this);
            adapter.instantiateItem(this, 0, null);
            adapter.finishUpdate(this);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    /** Shows the page at item; positions outside the adapter and the page already shown are ignored. */
    public void setCurrentItem(int item) {
        if (adapter == null || item < 0 || item >= adapter.getCount() || item == currentItem) {
            return;
        }
        adapter.startUpdate(this);
        adapter.destroyItem(this, currentItem, null);
        currentItem = item;
        adapter.instantiateItem(this, item, null);
        adapter.finishUpdate(this);
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(item);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }
}
