/*
 * Hosts a pager of HealthReportFragment pages, one per log. The page count comes from the
 * TOTAL_NUM_MARK extra, and the pager opens at the ID_NUM_MARK index. Only the starting page gets
 * a log ID directly, taken from LOG_ID_MARK. Other pages receive theirs when a page reports its
 * neighbours through callBackPreAndNextLogId. initView relies on the three strings that
 * initVariable stores. The scroll setters let a page lock or unlock paging overall or in one
 * direction.
 */
package com.ixdelix.app.activity.healthReport

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.hyphenate.easeui.R
import com.ixdelix.app.databinding.ActivityHealthReportViewpagerBinding
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivityDB
import com.ixdelix.commonlibrary.util.StatusBarUtils
import com.ixdelix.commonlibrary.parseIntOrZero

class NewHealthRecordDetailActivity : IxdelixCupertinoTitleActivityDB<ActivityHealthReportViewpagerBinding>(), IHealthReportPreNextViewByIndex {
    /**
     * The same list instance is passed to the adapter, so the callback and the adapter address
     * identical page objects.
     */
    private var mFragments: ArrayList<HealthReportFragment> = arrayListOf()
    var currentID: String = ""
    var currentLogIndex: String = ""
    var totalLogNum: String = ""
    private var mAdapter: ViewPagerAdapter? = null
    /**
     * Sets the IDs of the pages on either side of currentPosition. The page before it receives
     * nextLogId, and the page after it receives preLogId. The bounds checks skip a missing
     * neighbour at either end. For example, with 5 pages at position 0, only page 1 is set, to
     * preLogId.
     */
    override fun callBackPreAndNextLogId(currentPosition: Int, preLogId: String?, nextLogId: String?) {
        if (currentPosition > 0) {
            mFragments[currentPosition - 1].setLogDetailId(nextLogId)
        }
        if (currentPosition < mFragments.size - 1) {
            mFragments[currentPosition + 1].setLogDetailId(preLogId)
        }
    }

    override fun getBackIconRes(): Int {
        return com.hyphenate.easeui.R.drawable.common_tittle_arrow_left_white
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_health_report_viewpager
    }

    override fun initStatusBar() {
        StatusBarUtils.setStatusBarAlpha(activity, 0.0f)
        // Makes the status bar fully transparent and fits clHeader beneath it.
        StatusBarUtils.fitStatusBar(activity, findViewById(R.id.clHeader))
    }

    override fun initVariable(savedInstanceState: Bundle?) {
        super.initVariable(savedInstanceState)
        currentID = intent.getStringExtra(LOG_ID_MARK)
        currentLogIndex = intent.getStringExtra(ID_NUM_MARK)
        totalLogNum = intent.getStringExtra(TOTAL_NUM_MARK)
    }

    override fun initView() {
        super.initView()
        mFragments = ArrayList()
        // One page is created per log, with its index passed to newInstance.
        for (i in 0 until totalLogNum.parseIntOrZero()) {
            mFragments.add(HealthReportFragment.newInstance(i))
        }
        mAdapter = ViewPagerAdapter(supportFragmentManager, mFragments)
        binding.viewpager.adapter = mAdapter
        binding.viewpager.currentItem = currentLogIndex.parseIntOrZero()
        // getItem returns the prebuilt instance from the shared list, so the page shown first
        // receives the log ID from the intent.
        mAdapter!!.getItem(binding.viewpager.currentItem).setLogDetailId(currentID)
    }

    fun setViewpagerCanScroll(viewpagerCanScroll: Boolean) {
        binding.viewpager.setScrollable(viewpagerCanScroll)
    }

    fun setViewpagerCanLeftScroll(viewpagerCanLeftScroll: Boolean) {
        binding.viewpager.setLeftScrollable(viewpagerCanLeftScroll)
    }

    fun setViewpagerCanRightScroll(viewpagerCanRightScroll: Boolean) {
        binding.viewpager.setRightScrollable(viewpagerCanRightScroll)
    }

    /**
     * Serves a fixed, prebuilt list of pages. getItem never creates a fragment and only indexes
     * the list.
     */
    inner class ViewPagerAdapter(fm: FragmentManager, private val mFragments: ArrayList<HealthReportFragment>) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getItem(position: Int): HealthReportFragment {
            return mFragments[position]
        }
    }

    companion object {
        /**
         * Intent extra keys, all read as strings in initVariable.
         */
        const val LOG_ID_MARK = "LOG_ID_MARK"
        const val ID_NUM_MARK = "ID_NUM_MARK"
        const val TOTAL_NUM_MARK = "TOTAL_NUM_MARK"
    }
}
