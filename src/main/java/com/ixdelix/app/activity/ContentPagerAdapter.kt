/*
 * Feeds a fixed fragment list to a ViewPager through FragmentPagerAdapter, titling each page from
 * a parallel list by the same index.
 */
package com.ixdelix.app.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ContentPagerAdapter(
    fm: FragmentManager, private val mList: ArrayList<Fragment>,
    private val mTitle: List<String>
) :
    FragmentPagerAdapter(fm) {


    override fun getCount(): Int {
        return mList.size
    }

    override fun getItem(position: Int): Fragment {
        return mList[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Needs at least as many titles as fragments, or this throws IndexOutOfBoundsException.
        return mTitle[position]
    }
}
