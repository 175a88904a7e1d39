/*
 * Hosts a weight record screen with three tabs (calendar, list and curve), each a fragment placed
 * in the single R.id.content container. setDefaultPage adds the list fragment and records it as
 * current. After that, button taps go through onChangePage to switchContent, which hides the
 * current fragment and adds or shows the chosen one, so tab fragments are kept rather than
 * replaced. Each path marks exactly one tab button as selected.
 */
package com.ixdelix.app.activity

import android.content.Intent
import androidx.fragment.app.Fragment
import com.ixdelix.app.R
import com.ixdelix.app.activity.fragment.CurveFragment
import com.ixdelix.app.activity.fragment.WeightListFragment
import com.ixdelix.app.activity.healthLogData.HealthLogDataFragment
import com.ixdelix.app.app.viewmodel.WeightRecordViewModel
import com.ixdelix.app.databinding.ActivityWeightRecordLayoutBinding
import com.ixdelix.commonlibrary.base.base.MBaseActivity
import com.ixdelix.commonlibrary.util.StatusBarUtils
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import kotlinx.android.synthetic.main.activity_weight_record_layout.*

class WeightRecordActivity : MBaseActivity<ActivityWeightRecordLayoutBinding>() {

    private val viewModel: WeightRecordViewModel by lazy {
        WeightRecordViewModel()
    }

    private val mCalendarFragment: HealthLogDataFragment by lazy {
        HealthLogDataFragment.newInstance(false);
    }
    private val mListFragment: WeightListFragment by lazy {
        WeightListFragment();
    }
    private val mBightFragment: CurveFragment by lazy {
        CurveFragment();
    }

    // The fragment now visible; switchContent does nothing while this is null, so setDefaultPage
    // must run before any tab switch.
    private var mCurrentContent: Fragment? = null

    override fun setUpBinding(bind: ActivityWeightRecordLayoutBinding?) {
        super.setUpBinding(bind)
        bind?.viewModel = viewModel
        // Setting the lifecycle owner lets LiveData bound in the layout update the views while
        // this activity is active.
        bind?.lifecycleOwner = this
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_weight_record_layout;
    }

    override fun initStatusBar() {
        StatusBarUtils.setStatusBarAlpha(activity, 0.0f)
    }

    override fun initView() {
        super.initView()
        MobclickBean.recordEvent("weight_recordUV")
        setDefaultPage();

        btn_calendar.setOnClickListener {
            onChangePage(it.id)
        };
        btn_list.setOnClickListener {
            onChangePage(it.id)
        };

        btn_bight.setOnClickListener {
            onChangePage(it.id)
        };

    }

    // Tapping the tab already shown is a no-op inside switchContent, but the three selected states
    // are still reset.
    private fun onChangePage(viewId: Int) {
        when (viewId) {
            R.id.btn_calendar -> {
                switchContent(mCalendarFragment);
                btn_calendar.isSelected = true;
                btn_list.isSelected = false;
                btn_bight.isSelected = false;
            }
            R.id.btn_list -> {
                switchContent(mListFragment);
                btn_calendar.isSelected = false;
                btn_list.isSelected = true;
                btn_bight.isSelected = false;
            }
            R.id.btn_bight -> {
                switchContent(mBightFragment);
                btn_calendar.isSelected = false;
                btn_list.isSelected = false;
                btn_bight.isSelected = true;
            }


        }

    }

    private fun setDefaultPage() {
        mCurrentContent = mListFragment;
        if (!mListFragment.isAdded) {
            val transaction = supportFragmentManager.beginTransaction()
            // Any fragment already in the content container, such as one restored by the fragment
            // manager, is removed in the same transaction, so the list fragment is not placed over
            // it.
            supportFragmentManager.fragments.filter { it.id == R.id.content }.forEach { transaction.remove(it) }
            // commit() runs later, unlike the commitNow calls in switchContent.
            transaction.add(R.id.content, mListFragment).commit();
        }
        btn_calendar.isSelected = false;
        btn_list.isSelected = true;
        btn_bight.isSelected = false;
    }


    private fun switchContent(to: Fragment?) {
        if (to == null) return
        if (mCurrentContent == to) return
        if (mCurrentContent == null) return
        // Committing now makes isAdded true on return, so a later switch back to this fragment
        // takes the show branch instead of adding it a second time.
        if (!to.isAdded) {
            // 先判断是否被add过
            supportFragmentManager.beginTransaction().hide(mCurrentContent!!).add(R.id.content, to)
                .commitNowAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
        } else {
            supportFragmentManager.beginTransaction().hide(mCurrentContent!!).show(to)
                .commitNowAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
        }
        mCurrentContent = to;
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Reloads the list tab whichever tab is currently showing.
        mListFragment.loadData()

    }

}
