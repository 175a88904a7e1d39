/*
 * Hosts a store screen with three tabs, each backed by a StoreFragment that is set up from the
 * launching intent and filtered by its tab title. initView builds the tabs, fragments and pager
 * adapter from scratch, and a registered broadcast runs it again so the pages are rebuilt with
 * fresh arguments. The receiver is keyed by this class and the action string, and onDestroy
 * removes it with the same key.
 */
package com.ixdelix.app.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ixdelix.app.R
import com.ixdelix.commonlibrary.base.lifecycle.BaseLifeActivity
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.activity_store.*

class StoreActivity : BaseLifeActivity() {

    // Both values come from intent extras, default to 0 and are passed unchanged into every
    // fragment's arguments.
    private var launchFrom = 0
    private var filterType = 0

    // Tab titles in display order; the first stands for no filter, and the others are passed as
    // the filter name.
    private val mTopTitle = listOf("全部", "减脂", "抗衰")
    private var mTabFragments = ArrayList<Fragment>()
    private var contentPagerAdapter: ContentPagerAdapter? = null

    private fun initEvent() {
        // 返回
        btn_back_store.setOnClickListener {
            finish()
        }
        // Each matching broadcast rebuilds the whole tab and pager setup by running initView
        // again.
        BroadcastManager.instance.registerReceiver(StoreActivity::class.java, this, "BROADCAST_ACTION_USER_FILL_DEALER_CODE", object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                initView()
            }
        })
    }

    private fun initView() {
        launchFrom = intent.getIntExtra("LAUNCH_FROM", 0)
        filterType = intent.getIntExtra("FILTER_TYPE", 0)
        store_tl.tabMode = TabLayout.MODE_SCROLLABLE
        store_tl.setTabTextColors(ContextCompat.getColor(this, R.color.grey), ContextCompat.getColor(this, R.color.black_3))
        // 去除选中是下面的红线
        store_tl.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.white))
        // 去除选中是下面的红线
        store_tl.setSelectedTabIndicatorHeight(0)

        // Clearing first keeps a rebuild from piling new fragments on top of the earlier ones.
        mTabFragments.clear()
        for (topTitle in mTopTitle) {
            store_tl.addTab(store_tl.newTab().setText(topTitle))
            val fragment = StoreFragment()
            val bundle = Bundle()
            bundle.putInt("LAUNCH_FROM", launchFrom)
            bundle.putInt("FILTER_TYPE", filterType)
            // The first title maps to an empty filter name and the other titles map to themselves;
            // for example, the second tab's fragment gets FILTER_NAME equal to its own title.
            bundle.putString("FILTER_NAME", if (topTitle == "全部") "" else topTitle)
            fragment.arguments = bundle
            mTabFragments.add(fragment)
            store_tl.setupWithViewPager(store_vp)
        }
        contentPagerAdapter = ContentPagerAdapter(supportFragmentManager, mTabFragments, mTopTitle)
        store_vp.adapter = contentPagerAdapter
        // With three pages and a limit of 3 on each side of the current page, every tab's fragment
        // stays alive when switching tabs.
        store_vp.offscreenPageLimit = 3
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store)
        CommonUtils.setLightMode(this)
        initView()
        initEvent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same class and action as the registration in initEvent, so the receiver stops
        // firing once the screen is gone.
        BroadcastManager.instance.unregisterReceiver(StoreActivity::class.java, this, "BROADCAST_ACTION_USER_FILL_DEALER_CODE")
    }

    companion object {
        @SuppressLint("CheckResult")
        fun intentTo(activity: Activity, launchFrom: Int, filterType: Int = 0) {
            "该功能正在维护".showToast()
        }
    }
}
