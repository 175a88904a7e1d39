/*
 * A banner built on a ViewPager, with a row of dots pinned to the bottom. setPages stores the
 * holder factory and data and installs an inner adapter that builds each page with a fresh holder.
 * setPageIndicator creates one dot per page, and updateIndicator runs on every page change to move
 * the selected image to the current dot. startTurning posts a runnable that moves forward one page
 * per interval until it is stopped or the banner detaches.
 */
package com.ixdelix.commonlibrary.widget.convenientbanner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ixdelix.commonlibrary.widget.convenientbanner.holder.Holder
import com.ixdelix.commonlibrary.widget.convenientbanner.holder.HolderCreator
import com.ixdelix.commonlibrary.widget.convenientbanner.listener.OnItemClickListener

/**
 * 轮播图：每页由 [HolderCreator] 造出的 [Holder] 显示，底部圆点指示当前页，可定时翻页
 */
class ConvenientBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    enum class PageIndicatorAlign { CENTER_HORIZONTAL }

    private val pager = ViewPager(context)
    private val indicator = LinearLayout(context)
    /**
     * Shared by the adapter, the dots and the auto-turn runnable.
     */
    private var data: List<*> = emptyList<Any>()
    private var creator: HolderCreator<*>? = null
    /**
     * Kept so that setPages can rebuild the dots for new data after an indicator was already set.
     */
    private var indicatorIds: IntArray? = null
    private var itemClickListener: OnItemClickListener? = null
    private var canLoop = true
    private var turningTime = 0L
    private val turning = object : Runnable {
        override fun run() {
            val count = data.size
            // Stops reposting when there is one page or none, or when looping is off and the last
            // page is showing.
            if (count > 1 && (canLoop || pager.currentItem < count - 1)) {
                // With 3 pages and looping on, page 2 moves to page 0.
                pager.currentItem = (pager.currentItem + 1) % count
                // Reposts itself, so turning continues until removeCallbacks is called.
                postDelayed(this, turningTime)
            }
        }
    }

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        lp.addRule(ALIGN_PARENT_BOTTOM)
        lp.bottomMargin = (10 * resources.displayMetrics.density).toInt()
        addView(indicator, lp)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // The dots follow both user swipes and automatic turns.
            override fun onPageSelected(position: Int) = updateIndicator()
        })
    }

    fun setPages(creator: HolderCreator<*>, data: List<*>): ConvenientBanner {
        this.creator = creator
        this.data = data
        // A new adapter instance on every call, so the pager rebuilds all of its pages.
        pager.adapter = Adapter()
        // Rebuilds the dots only if setPageIndicator was called earlier; otherwise it returns
        // early.
        setPageIndicator(indicatorIds ?: return this)
        return this
    }

    /** [ids] 为 [未选中, 选中] 两张圆点图 */
    fun setPageIndicator(ids: IntArray): ConvenientBanner {
        indicatorIds = ids
        indicator.removeAllViews()
        val gap = (4 * resources.displayMetrics.density).toInt()
        // A single page gets no dots.
        repeat(if (data.size > 1) data.size else 0) {
            indicator.addView(ImageView(context).apply { setPadding(gap, 0, gap, 0) })
        }
        updateIndicator()
        return this
    }

    private fun updateIndicator() {
        // Dots stay blank until ids are set, and ids needs at least two entries.
        val ids = indicatorIds ?: return
        for (i in 0 until indicator.childCount) {
            (indicator.getChildAt(i) as ImageView).setImageResource(if (i == pager.currentItem) ids[1] else ids[0])
        }
    }

    fun setPageIndicatorAlign(align: PageIndicatorAlign): ConvenientBanner {
        (indicator.layoutParams as LayoutParams).addRule(CENTER_HORIZONTAL)
        // addRule changes the existing params in place, so a new layout pass is requested.
        indicator.requestLayout()
        return this
    }

    fun startTurning(time: Long): ConvenientBanner {
        // Clears any pending turn so that repeated calls do not stack runnables.
        stopTurning()
        turningTime = time
        // The first move waits one full interval.
        postDelayed(turning, time)
        return this
    }

    fun stopTurning() {
        removeCallbacks(turning)
    }

    fun setCanLoop(canLoop: Boolean) {
        this.canLoop = canLoop
    }

    fun setOnItemClickListener(listener: OnItemClickListener?): ConvenientBanner {
        itemClickListener = listener
        return this
    }

    override fun onDetachedFromWindow() {
        // Stops turning on detach so the runnable does not keep reposting. Nothing restarts it
        // when the banner is attached again.
        stopTurning()
        super.onDetachedFromWindow()
    }

    private inner class Adapter : PagerAdapter() {
        override fun getCount() = data.size

        /**
         * Each page is identified by its own view.
         */
        override fun isViewFromObject(view: View, obj: Any) = view === obj

        @Suppress("UNCHECKED_CAST")
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // One new holder per page that is created. creator is set in setPages together with
            // the adapter, so it is non-null here.
            val holder = creator!!.createHolder() as Holder<Any?>
            val view = holder.createView(context)
            holder.updateUI(context, position, data[position])
            // A click reports the page's data position.
            view.setOnClickListener { itemClickListener?.onItemClick(position) }
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Removes the page's view.
            container.removeView(obj as View)
        }
    }
}
