/*
 * Gives a pager its fragments by position from a fixed list, with page titles taken from
 * mTitleList.
 */
package com.ixdelix.caloriemodule.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CalorieMainAdapter(private val fragments: List<Fragment>, fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager) {

    val mTitleList = listOf<String>("卡路里查询")

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(i: Int): Fragment {
        return fragments[i]
    }


    override fun getPageTitle(position: Int): CharSequence? {
        // mTitleList has one entry, so any position above 0 throws IndexOutOfBoundsException.
        return mTitleList[position]
    }

}
