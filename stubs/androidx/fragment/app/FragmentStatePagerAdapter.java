// Stand-in for the support library's FragmentStatePagerAdapter, on top of the app's
// SimplePagerAdapter: each page is the fragment getItem(position) adds into the pager; getCount()
// and getPageTitle(position) are left to the subclass.
package androidx.fragment.app;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import app.pager.adapter.SimplePagerAdapter;

public abstract class FragmentStatePagerAdapter extends SimplePagerAdapter {
    public final FragmentManager fragmentManager;
    public final SparseArray<Fragment> pages = new SparseArray<>();
    public android.app.FragmentTransaction transaction;

    public FragmentStatePagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public void startUpdate(ViewGroup container) {
        transaction = fragmentManager.manager.beginTransaction();
    }

    @Override
    public void instantiateItem(ViewGroup container, int position, Object object) {
        // Always calls getItem; the library reuses a fragment kept for the position.
        Fragment page = getItem(position);
        pages.put(position, page);
        transaction.add(container.getId(), page);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment page = pages.get(position);
        if (page != null) {
            pages.remove(position);
            transaction.remove(page);
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object instanceof Fragment && ((Fragment) object).getView() == view;
    }

    /**
     * Null here; the library returns a Bundle of the pages' saved states.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    /**
     * Empty; the library restores those states.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
