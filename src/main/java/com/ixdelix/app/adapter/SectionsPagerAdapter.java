package com.ixdelix.app.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * A FragmentPagerAdapter that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    private final Fragment[] mFragments;

    // Pages are never destroyed, so their fragments stay alive.
    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
    }

    public SectionsPagerAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

}
