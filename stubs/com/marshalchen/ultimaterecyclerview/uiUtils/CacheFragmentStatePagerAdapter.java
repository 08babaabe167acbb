// Stand-in for UltimateRecyclerView's FragmentStatePagerAdapter that makes each page's fragment
// once (a(position)) and keeps it while the page is alive, so the same instance is handed back.
package com.marshalchen.ultimaterecyclerview.uiUtils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

public abstract class CacheFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    private final SparseArray<Fragment> pages = new SparseArray<>();

    public CacheFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Makes the fragment of page position.
     */
    protected abstract Fragment a(int position);

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = pages.get(position);
        if (fragment == null) {
            fragment = a(position);
            pages.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        pages.remove(position);
        super.destroyItem(container, position, object);
    }
}
