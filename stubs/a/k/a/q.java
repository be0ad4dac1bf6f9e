// Stand-in for the support library's FragmentStatePagerAdapter (obfuscated a.k.a.q), on top of the
// app's SimplePagerAdapter: each page is the fragment c(position) adds into the pager; a() is the
// page count and a(position) the page title.
package a.k.a;

import android.app.FragmentTransaction;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.pager.adapter.SimplePagerAdapter;

public abstract class q extends SimplePagerAdapter {
    public final FragmentManager fragmentManager;
    public final SparseArray<Fragment> pages = new SparseArray<>();
    public FragmentTransaction transaction;

    public q(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract int a();

    public abstract CharSequence a(int position);

    public abstract Fragment c(int position);

    @Override
    public int getCount() {
        return a();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return a(position);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        transaction = fragmentManager.manager.beginTransaction();
    }

    @Override
    public void instantiateItem(ViewGroup container, int position, Object object) {
        Fragment page = c(position);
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

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
