/*
 * Feeds a fixed array of fragments to a pager, one page per element in array order.
 */
package com.ixdelix.app.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class CustomerFragmentAdapter extends FragmentPagerAdapter {

    private final Fragment[] mFragments;

    public CustomerFragmentAdapter(FragmentManager fm, Fragment[] mFragments) {
        super(fm);
        this.mFragments = mFragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance itself, so a position outside the array throws.
        return mFragments[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are kept alive instead of being destroyed.
    }

    @Override
    public int getCount() {
        // A null array yields zero pages instead of throwing.
        return mFragments == null ? 0 : mFragments.length;
    }
}
