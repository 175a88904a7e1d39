/*
 * A SlidingTabLayout that can build its own ViewPager adapter. The four-argument setViewPager
 * wraps the given fragments in a FragmentPagerAdapter, then binds the tabs through the library's
 * two-argument overload.
 */
package com.ixdelix.commonlibrary.widget

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout

/**
 * 与 ViewPager 联动的滑动标签栏
 */
class CustomSlidingTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SlidingTabLayout(context, attrs, defStyleAttr) {

    /** 页面由 [fragmentManager]（如 Fragment 的 childFragmentManager）管理 */
    fun setViewPager(vp: ViewPager, titles: Array<String>, fragmentManager: FragmentManager, fragments: List<Fragment>) {
        // With this behavior only the visible page's fragment reaches RESUMED. The page count
        // comes from fragments, so titles needs at least that many entries.
        vp.adapter = object : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = fragments.size
            override fun getItem(position: Int) = fragments[position]
            override fun getPageTitle(position: Int) = titles[position]
        }
        // Runs after the adapter is attached, so the tabs bind to a pager that already has its
        // pages.
        setViewPager(vp, titles)
    }

    /**
     * Another name for the library's hideMsg at that tab position.
     */
    fun hideDot(position: Int) = hideMsg(position)
}
