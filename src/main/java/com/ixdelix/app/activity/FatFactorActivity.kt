/*
 * Lets the user pick one fat-related tag from a two-column grid of checkboxes and bind it,
 * optionally with a target weight, through the presenter. The presenter delivers tags to
 * getUserTags, which builds the grid. Checkbox listeners keep a single selection and, when the
 * user's weight is above the recommended lower limit, move a shared weight-suggestion view beneath
 * the checked row. goToNextPage routes by entry type, then closes this screen and any open
 * user-creation screen.
 */
package com.ixdelix.app.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.R
import com.ixdelix.app.bean.HealthReportItemBean
import com.ixdelix.app.presenter.FatFactorPresenter
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.BaseMVPActivity
import com.ixdelix.commonlibrary.util.DensityUtils
import com.ixdelix.commonlibrary.util.ScreenUtils
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.UserTagsBean
import com.ixdelix.dataserviceslibrary.bean.communitymodule.TagsBean
import com.ixdelix.dataserviceslibrary.domain.healthlog.HealthLogBean
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.provider.IIxdelixDataProvider
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.app.HealthRecordsRepository
import com.ixdelix.loginmodule.ui.create.CreateUserActivity

import com.dratavan.android.lib.extension.orDefault

import kotlinx.android.synthetic.main.activity_fatfactor.*

/**
 * 功能描述：脂肪因素
 */
@Route(path = "/ixdelix/FatFactorActivity")
class FatFactorActivity : BaseMVPActivity<IFatFactorView, FatFactorPresenter>(), IFatFactorView {
    //获取并设置页面
    private val pageWrapper: PageWrapper by lazy {
        // Wraps the content area so loading, error and content states can be swapped, and a retry
        // from the error layout reloads the tags.
        val builder = PageWrapper.with(cl_content)
        builder.setErrorLayout(R.layout.layout_error_page, com.hyphenate.easeui.R.id.refresh)
        builder.setRetryListener { mPresenter.getUserTag() }
        builder.build()
    }

    //减重建议view
    private val reduceView: View by lazy {
        // Inflated once and reused, so it must be removed from its parent before being added
        // again.
        View.inflate(this, R.layout.view_reduce_suggest, null)
    }

    private var factorList: ArrayList<TagsBean.UserTagBean> = arrayListOf()
    private var mCheckView: ArrayList<CheckBox> = arrayListOf()//CheckBox集合
    // Index into both factorList and mCheckView, which are filled in the same order.
    private var mCheckPosition = -1//当前选中的位置，-1为未选中

    private lateinit var mArrowView: ImageView
    private lateinit var mTargetText: TextView
    private lateinit var mRightView: TextView
    // Screen width minus 60dp, set in initData before any checkbox is sized.
    private var mContentWidth = 0 //内容宽

    // True only when the latest weight exceeds the recommended lower limit, and only then is the
    // suggestion view shown.
    private var isShowWeightView = false//是否显示减重建议view

    // Set only when a box is checked; unchecking keeps the old id, but the confirm button is
    // disabled then.
    private var mTagId: String? = null

    private var mTargetWeight: String? = null //目标体重

    override fun initPresenter() = FatFactorPresenter()

    override fun attachView(): IFatFactorView = this

    override fun initLayout() = R.layout.activity_fatfactor

    override fun init() {
        CommonUtils.setLightMode(this, com.just.agentweb.R.color.white, 0)
        MobclickBean.onEvent("perfect394_health_reportUV")
    }

    override fun initView() {
        mArrowView = reduceView.findViewById(R.id.iv_arrow)
        mTargetText = reduceView.findViewById(R.id.tv_target_weight)
        mRightView = title_bar.findViewById(com.hyphenate.easeui.R.id.tittle_bar_right_text)
        btn_sure.isEnabled = false
        //初始化数据
        val healthRecords = HealthRecordsRepository.getHealthRecords()
        val healthData = healthRecords.healthData
        // Starts from current_weight and is replaced by any Weight entry in the first health log;
        // if several match, the last one wins.
        var localWeight = healthData.current_weight
        val logBean = HealthRecordsRepository.getHealthRecords().healthLog.get(0) as HealthLogBean
        val detailList = logBean.details
        for (detailBean in detailList!!) {
            if (HealthReportItemBean.Weight == detailBean.name_alt) {
                localWeight = detailBean.value
            }
        }
        //获取用户当前的体重，然后与推荐体重的最小值做对比
        val range = HealthRecordsRepository.getHealthRecords().healthData.weight_range
        // For example, 70 kg against a lower limit of 55 shows the suggestion view.
        isShowWeightView = localWeight.toFloat() > range.lower_limit.toFloat()
        mPresenter.showSettingDialog(this, localWeight.toFloat(), range.lower_limit.toFloat(), range.upper_limit.toFloat())
    }

    override fun initData() {
        // For example, a 1080 px screen at 3x density gives 1080 - 180 = 900 px.
        mContentWidth = ScreenUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 60F)
        val healthRecords = HealthRecordsRepository.getHealthRecords()
        val based = healthRecords.healthData
        reduceView.findViewById<TextView>(R.id.tv_limit_weight).text = "根据您的身高体重，建议设置在 ${based.weight_range.lower_limit}kg ~ ${based.weight_range.upper_limit}kg"
        mPresenter.getUserTag()
    }

    override fun initEvent() {
        reduceView.findViewById<View>(R.id.btn_reset).setOnClickListener { mPresenter.showWeightDialog() }
        title_bar.findViewById<View>(com.hyphenate.easeui.R.id.tittle_bar_left_image).setOnClickListener { finish() }
        //确定粹体脂因素
        btn_sure.setOnClickListener {
            var isReduceWeight = false
            // A reduce-weight request needs a chosen target weight and a checked option other than
            // the last one, which never gets the suggestion view.
            if (mTargetWeight != null && mCheckPosition != -1 && mCheckPosition != mCheckView.size - 1) {
                isReduceWeight = true
            }
            if (mTagId != null) {
                mPresenter.bindUserTag(mTagId!!, isReduceWeight, mTargetWeight)
            }
        }
        // The presenter reports the weight picked in its dialog, which is kept for bindUserTag and
        // shown in the suggestion view.
        mPresenter.setListener { weightNum ->
            mTargetWeight = weightNum
            mTargetText.text = "$weightNum kg"
            mTargetText.textSize = 17f
            mTargetText.setTextColor(ContextCompat.getColor(this, top.dratavan.stethomodule.R.color.b_color_primary))
        }
        mRightView.setOnClickListener {
            MobclickBean.onEvent("report394_check_suggestion")
            goToNextPage()
        }
    }

    /**
     * 将粹体脂因素加入flowLayout中
     */
    private fun setUserTagData() {
        for (i in factorList.indices) {
            val checkBox = View.inflate(this, R.layout.view_check_item, null) as CheckBox
            checkBox.text = factorList[i].tagName
            val lp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // With 900 px of content and a 30 px gap, each box is 435 px wide, so two fit per row.
            lp.width = (mContentWidth - DensityUtils.dp2px(this, 10f)) / 2   //（内容宽度-间距）/ 2
            lp.height = DensityUtils.dp2px(this, 49f)
            // Only left-column items (even index) get the right margin that forms the gap.
            if (i % 2 == 0) {
                lp.rightMargin = DensityUtils.dp2px(this, 10f)
            }
            lp.topMargin = DensityUtils.dp2px(this, 15f)
            fl_content.addView(checkBox, lp)
            mCheckView.add(checkBox)
            // Checking box 3 while box 1 is checked unchecks box 1, whose own callback sets
            // mCheckPosition to -1 and removes the suggestion view. This callback then sets the
            // position to 3, enables the button and re-adds the view.
            checkBox.setOnCheckedChangeListener { _, checked ->
                if (i != mCheckPosition) {
                    if (mCheckPosition != -1) {
                        mCheckView[mCheckPosition].isChecked = false
                    }
                    mCheckPosition = i
                } else if (!checked) {
                    mCheckPosition = -1
                }
                if (checked) {
                    mTagId = factorList[i].id.toString()
                }
                btn_sure.isEnabled = checked
                if (isShowWeightView) {
                    switchReduceView(i, checked)
                }
            }
        }
    }

    /**
     * 动态添加减肥建议view
     * @param position:勾选的checkBox
     * @param isCheck:    是否选中该checkBox
     */
    private fun switchReduceView(position: Int, isCheck: Boolean) {

        // Cleared first so the view is never attached twice.
        if (reduceView.parent != null) {
            fl_content.removeView(reduceView)
        }

        if (isCheck) {
            //根据当前的checkbox的item调整箭头的位置
            val suggestParam = mArrowView.layoutParams as ConstraintLayout.LayoutParams
            val arrowLocation: Int
            val width = (mContentWidth - DensityUtils.dp2px(this, 10f)) / 2
            if (position % 2 == 0) {
                // Left column centres the arrow over the box, e.g. 435/2 - 40/2 = 197 px.
                arrowLocation = width / 2 - mArrowView.width / 2
            } else {
                // Right column offsets by one and a half boxes plus the gap, e.g. 435*1.5 + 30 -
                // 20 = 662 px.
                arrowLocation = (width * 1.5f + DensityUtils.dp2px(this, 10f) - mArrowView.width / 2).toInt()
            }
            suggestParam.marginStart = arrowLocation
            mArrowView.layoutParams = suggestParam

            val lp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.width = mContentWidth
            lp.topMargin = DensityUtils.dp2px(this, 12f)
            // Inserts after the checked row's pair; position 3 gives index 4, below boxes 2 and 3,
            // with only checkboxes counted because the view was just removed.
            val locationNum = (position / 2 + 1) * 2
            // With 5 boxes, position 4 is last and gets no view, while position 3 gives index 4,
            // which is at most 5, so it is added.
            if (position < mCheckView.size - 1 && locationNum <= mCheckView.size) {
                fl_content.addView(reduceView, locationNum, lp)
            }
        }
    }


    override fun getUserTags(userTagsBean: UserTagsBean) {
        pageWrapper.showContent()
        mRightView.text = ""
        //刷新界面
        factorList.clear()
        // Rebuilding assumes fl_content holds no earlier boxes, since setUserTagData only appends.
        factorList.addAll(userTagsBean.userTags)
        setUserTagData()
    }

    /**
     * 进入下个页面
     */
    override fun goToNextPage() {
        MobclickBean.onEvent("PI394_information_success_complete")
        val user = UserConfigProvider.get().userInfo
        // Beauty users are always routed as entry type 1.
        if (user.isBeautyUser) {
            HealthRecordsRepository.getHealthRecords().enterType = 1
        }
        // A null entry type is treated as 2; every type but 1 opens the health report.
        when (HealthRecordsRepository.getHealthRecords().enterType.orDefault(2)) {
            1 -> {
                val ixdelixProvider: IIxdelixDataProvider? = ProviderManager.getIxdelixProvider()
                ixdelixProvider?.onResume()
            }

            0, 2 -> {
                startActivity(Intent(this, HealthAnalysisActivity::class.java))  // 健康报告
            }
            else -> {
                startActivity(Intent(this, HealthAnalysisActivity::class.java))  // 健康报告
            }
        }

        // Closes the user-creation screen left under this one so going back does not return to it.
        if (App.getApplicationInstance().hasActivity(CreateUserActivity::class.java)) {
            App.getApplicationInstance().finishActivity(CreateUserActivity::class.java)
        }
        finish()
    }

    override fun showLoadPage() {
        pageWrapper.showLoading()
        mRightView.text = ""
    }

    override fun showErrorPage() {
        pageWrapper.showError()
        // The right text's click calls goToNextPage, so in the error state the user can skip
        // onward.
        mRightView.text = "跳过"
    }
}
