/*
 * Abstract base for paged views. Subclasses supply the page count, titles, page creation and
 * removal, view matching and state saving. The base class gives a default page width and item
 * position.
 */
package app.pager.adapter;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class SimplePagerAdapter {
    public final DataSetObservable observable = new DataSetObservable();

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public abstract void finishUpdate(ViewGroup container);

    public abstract int getCount();

    public abstract CharSequence getPageTitle(int position);

    /**
     * Every page gets 1.0f unless a subclass overrides this method.
     */
    public float getPageWidth() {
        return 1.0f;
    }

    /**
     * Returns -1 for every item unless a subclass overrides this method.
     */
    public int getItemPosition() {
        return -1;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        synchronized (this) {
        }
    }

    public abstract void instantiateItem(ViewGroup container, int position, Object object);

    public abstract boolean isViewFromObject(View view, Object object);

    public abstract Parcelable saveState();

    public abstract void startUpdate(ViewGroup container);

    public abstract void restoreState(Parcelable state, ClassLoader loader);
}
