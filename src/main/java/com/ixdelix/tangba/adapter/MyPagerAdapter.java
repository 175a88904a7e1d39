/*
 * Serves a fixed set of fragments as pager pages, with titles taken from a copy of the titles
 * array. The page count comes from the titles, so fragments must have at least as many entries.
 * Because getItemPosition returns POSITION_NONE, every notifyDataSetChanged call drops and
 * rebuilds all pages.
 */
package com.ixdelix.tangba.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class MyPagerAdapter extends FragmentStatePagerAdapter {


    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;

    public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = new ArrayList<>(Arrays.asList(titles));
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;

    }
}
