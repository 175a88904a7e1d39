/*
 * Serves a fixed list of fragments as pager pages, where page n is fragments[n] and the page count
 * is the list size.
 */
package com.ixdelix.caloriemodule.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CalorieAddRecordMainAdapter(val fragments:List<Fragment>, fragmentManager: FragmentManager):FragmentPagerAdapter(fragmentManager) {
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
