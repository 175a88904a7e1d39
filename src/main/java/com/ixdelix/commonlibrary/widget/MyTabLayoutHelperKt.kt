/*
 * Fills a CommonTabLayout with title-only tabs and links tab selection to showing one fragment
 * from a parallel array inside a container view. setUpFragments returns a listener object. Its
 * init block sets the titles, shows the default fragment, selects that tab and registers itself,
 * so one call wires everything.
 */
package com.ixdelix.commonlibrary.widget

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ixdelix.commonlibrary.extension.toArrayList
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener

fun CommonTabLayout.setUpTitles(titles: Array<String>) {
    setTabData(titles.map { TabEntity(it) }.toArrayList())
}

fun CommonTabLayout.setUpFragments(
        titles: Array<String>,
        fragmentManager: FragmentManager,
        fragments: Array<Fragment>,
        fragmentContent: View,
        defaultSelected: Int = 0,
        listener: ((position: Int) -> Unit)? = null
) = object : OnTabSelectListener {

    private var _lastFragment: Fragment? = null

    private val getItemId: (position: Int) -> String = {
        titles[it]
    }

    private val getItem: (position: Int) -> Fragment = {
        fragments[it]
    }

    private fun switchFragment(from: Fragment?, to: Int): Fragment {

        val ft = fragmentManager.beginTransaction()
        val id = getItemId(to)
        // Fragments are tagged with their title, so an added fragment is found and shown instead
        // of added again. For titles [A, B], first selecting 1 adds fragments[1] tagged B, and
        // going back to 0 hides B and shows A. Equal titles share one tag.
        var toFragment = fragmentManager.findFragmentByTag(id)
        if (toFragment != null && toFragment.isAdded) {
            if (toFragment == from)
                return toFragment
            if (from != null)
                ft.hide(from)
            ft.show(toFragment)
        } else {
            toFragment = getItem(to)

            if (toFragment == from)
                return toFragment
            if (from != null)
                ft.hide(from)
            ft.add(fragmentContent.id, toFragment, id)
        }
        ft.commitAllowingStateLoss()
        return toFragment
    }

    init {
        setUpTitles(titles)
        _lastFragment = switchFragment(_lastFragment, defaultSelected)
        setCurrentTab(defaultSelected)
        setOnTabSelectListener(this)

    }

    override fun onTabSelect(position: Int) {
        _lastFragment = switchFragment(_lastFragment, position)
        listener?.invoke(position)
    }

    override fun onTabReselect(position: Int) {

    }
}
