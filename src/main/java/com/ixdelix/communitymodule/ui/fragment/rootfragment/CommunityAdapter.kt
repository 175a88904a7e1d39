/*
 * Adapts a list of fragment-and-title pairs for a FragmentPagerAdapter: page count, page fragment
 * and page title all come from the same list index, so every position must lie within the list's
 * bounds.
 */
package com.ixdelix.communitymodule.ui.fragment.rootfragment

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CommunityAdapter(private val list: List<CommunityBean>, fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    override fun getCount() = list.size

    /**
     * Returns the stored instance, so the pager reuses that fragment and never builds a new one.
     */
    override fun getItem(position: Int) = list[position].fragment

    override fun getPageTitle(position: Int) = list[position].tittle

    // Pages are kept alive instead of being destroyed when scrolled away
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
    }
}
