/*
 * Shows a health report built from the newest stored health log entry and renders score, body
 * type, body fat, body age and weight on status bars and a circular progress bar. It also shows an
 * optional health risk block. initData reads the records, decides the gender first and then fills
 * each metric, because the fat bands and fat color depend on gender. The fat level found there is
 * kept in colorIndex and later picks the colors for the score bar and score text. initEvent links
 * scrolling to a scroll-down hint: the first scroll hides the hint, and tapping it animates the
 * content to the bottom. onBackPressed behaves differently when the screen was opened with the
 * IS_REGIST extra.
 */
package com.ixdelix.app.activity

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import com.ixdelix.app.R
import com.ixdelix.app.bean.HealthReportItemBean
import com.ixdelix.app.presenter.RegistReportPresenter
import com.ixdelix.app.view.HealthLevelView
import com.ixdelix.app.view.HealthStatusView
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.animTranslateYGone
import com.ixdelix.commonlibrary.base.BaseMVPActivity
import com.ixdelix.commonlibrary.extension.formatFloat
import com.ixdelix.commonlibrary.util.DensityUtils
import com.ixdelix.commonlibrary.util.LogUtils
import com.ixdelix.commonlibrary.widget.CircleBarView
import com.ixdelix.dataserviceslibrary.domain.healthlog.HealthRiskInfoBean
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.app.HealthRecordsRepository
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.dratavan.android.lib.extension.safe

class RegistReportActivity : BaseMVPActivity<RegistReportView, RegistReportPresenter>(), RegistReportView {

    /**
     * Fat level from 0 to 3, set by getHealthLevel while the fat item is handled in initData. It
     * indexes fatColors and fatGradualColors, and it stays 0 if the log has no fat item.
     */
    private var colorIndex: Int = 0
    /**
     * Filled from the IS_REGIST intent extra in initView and read in onBackPressed.
     */
    private var isRegistTag: Boolean? = false
    /**
     * Labels matched against a weight item's status_text; the matching index marks the highlighted
     * area on the weight bar, and indexOf gives -1 when no label matches.
     */
    private val weightLevel = arrayListOf("低", "正常", "高")
    /**
     * Four fat labels, one for each fat area and each of the four fatColors entries.
     */
    private val fatLevel = arrayListOf("低", "正常", "较高", "高")
    /**
     * Three boundaries that split the fat bar into four areas, written in percent to match the
     * fractions 0.18, 0.22 and 0.26 used in getHealthLevel for "f".
     */
    val fatLimitOfGirl = arrayListOf("18.0", "22.0", "26.0")
    /**
     * Boundaries for any gender other than "f", matching the 0.16, 0.20 and 0.24 thresholds in
     * getHealthLevel.
     */
    val fatLimitOfBoy = arrayListOf("16.0", "20.0", "24.0")
    /**
     * Four age boundaries for the five-area age bar; they match the cut points in getAgeLevel.
     */
    val ageList = arrayListOf("20", "40", "60", "80")

    /**
     * One color for each entry in weightLevel, in the same order.
     */
    private val weightColors = intArrayOf(
            Color.parseColor("#F2BE77"), Color.parseColor("#00CB84"), Color.parseColor("#EA6074"))

    /**
     * Indexed by the fat level from getHealthLevel, so it needs four entries.
     */
    private val fatColors = intArrayOf(Color.parseColor("#F2BE77"), Color.parseColor("#00CB84"),
            Color.parseColor("#EA6074"), Color.parseColor("#AD515E"))

    /**
     * Start colors for the circular bar's gradient, paired by index with fatColors.
     */
    private val fatGradualColors = intArrayOf(Color.parseColor("#F6C981"), Color.parseColor("#00CB65"),
            Color.parseColor("#F28377"), Color.parseColor("#AD5B51"))


    /**
     * Indexed by riskRank in setHealthLevelData. The index is used only when it is below this
     * array's size.
     */
    private val healthLevelColors = intArrayOf(Color.parseColor("#00CB84"),
            Color.parseColor("#EA6074"), Color.parseColor("#CD495C"), Color.parseColor("#AD515E"))


    /**
     * Enlarges the first character of a non-zero risk grade to 24 dp; the second argument makes
     * the size density-independent.
     */
    private var sizeSpan = AbsoluteSizeSpan(24, true)

    /**
     * True until the first scroll change, so the scroll-down hint is hidden only once.
     */
    private var isFirstAnim = true

    override fun init() {
        CommonUtils.setLightMode(this, R.color.white, 0)
        MobclickBean.sendEvent("perfect394_health_reportUV")
    }

    /**
     * 获取年龄等级
     */
    private fun getAgeLevel(varValue: String): Int {
        // Upper bounds are inclusive: "20" gives 0, "25" gives 1, "80" gives 3, and anything above
        // 80 gives 4.
        return when {
            varValue.toInt() <= 20 -> 0
            varValue.toInt() <= 40 -> 1
            varValue.toInt() <= 60 -> 2
            varValue.toInt() <= 80 -> 3
            else -> 4
        }
    }

    /**
     * 获取 体脂颜色
     */
    private fun getHealthLevel(varValue: Float, gender: String): Int {
        // The value is a fraction, not a percent. For "f", 0.23 is not below 0.22 but is below
        // 0.26, so it gives level 2.
        if (gender == "f") {
            return when {
                varValue < 0.18 -> 0
                varValue < 0.22 -> 1
                varValue < 0.26 -> 2
                else -> 3
            }
        } else {
            // Any gender other than "f" uses cut points two points lower. For example, 0.23 gives
            // 2 and 0.25 gives 3.
            when {
                varValue < 0.16 -> return 0
                varValue < 0.20 -> return 1
                varValue < 0.24 -> return 2
                else -> return 3
            }
        }

    }

    /**
     * health risk data
     */
    private fun setHealthLevelData(healthRiskInfoBean: HealthRiskInfoBean?) {
        // A null bean leaves the risk block in whatever visibility the layout sets.
        if (healthRiskInfoBean != null) {
            findViewById<ConstraintLayout>(R.id.cl_health_risk).visibility = View.VISIBLE
            // safe() turns a null riskRank into a non-null Int; the same call is used for the
            // color index and the status check below.
            setHealthRiskRank(healthRiskInfoBean.riskRank.safe(), findViewById(R.id.tv_assess_level))

            if (healthRiskInfoBean.riskRank.safe() < healthLevelColors.size) {
                findViewById<HealthLevelView>(R.id.lv_bg).setPaintColor(healthLevelColors[healthRiskInfoBean.riskRank.safe()])
            }

            // A non-zero rank shows the "risk level" caption with left-aligned result text. Rank 0
            // hides the caption and centers the result.
            if (healthRiskInfoBean.riskRank.safe() != 0) {
                findViewById<TextView>(R.id.tv_assess_status).text = "健康风险等级"
                findViewById<TextView>(R.id.tv_assess_status).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_assess_result).gravity = Gravity.NO_GRAVITY
            } else {
                findViewById<TextView>(R.id.tv_assess_result).gravity = Gravity.CENTER
                findViewById<TextView>(R.id.tv_assess_status).visibility = View.GONE
            }
            // Both text views show only when their text is non-empty, and the warning icon follows
            // detailText.
            findViewById<TextView>(R.id.tv_assess_result).visibility = if (!TextUtils.isEmpty(healthRiskInfoBean.mainText)) View.VISIBLE else View.GONE
            findViewById<ImageView>(R.id.iv_warning).visibility = if (!TextUtils.isEmpty(healthRiskInfoBean.detailText)) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.tv_warning_state).visibility = if (!TextUtils.isEmpty(healthRiskInfoBean.detailText)) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.tv_assess_result).text = healthRiskInfoBean.mainText
            findViewById<TextView>(R.id.tv_warning_state).text = healthRiskInfoBean.detailText
        }
    }

    private fun setHealthRiskRank(riskRank: Int, tvRisk: TextView) {
        // Rank 0 shows a one-word healthy label. Ranks 1 to 3 show a Roman numeral followed by the
        // level word.
        val riskGrade = when (riskRank) {
            0 -> "健康"
            1 -> "Ⅰ 级"
            2 -> "Ⅱ 级"
            3 -> "Ⅲ 级"
            else -> ""
        }
        // Rank 0 is bold at 20 sp. Other ranks use 14 sp, and the span turns only the first
        // character, the numeral, into 24 dp. For rank 2 that gives a large "Ⅱ" followed by a
        // small " 级".
        if (riskRank == 0) {
            tvRisk.typeface = Typeface.DEFAULT_BOLD
            tvRisk.textSize = 20f
            tvRisk.text = riskGrade
        } else {
            tvRisk.typeface = Typeface.DEFAULT
            tvRisk.textSize = 14f
            val spannableString = SpannableString(riskGrade)
            spannableString.setSpan(sizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            tvRisk.text = spannableString
        }
    }

    /**
     * Runs inside post so the scroll view has been measured before its height is read.
     */
    private fun setScrollViewAnim(duration: Long) {
        findViewById<NestedScrollView>(R.id.sv_content).post {
            // Animates from 0 to the content height plus 44 dp, so the target is past the last
            // visible area.
            var va = ValueAnimator.ofInt(0, findViewById<NestedScrollView>(R.id.sv_content).measuredHeight + DensityUtils.dip2px(this, 44f))
            va.interpolator = LinearInterpolator()
            va.duration = duration
            va.start()
            va.addUpdateListener { animation ->

                var intValue: Int = animation.animatedValue as Int
                // Each animated value is posted to the view and assigned to scrollY, so the scroll
                // tracks the linear animation.
                findViewById<NestedScrollView>(R.id.sv_content).post {
                    LogUtils.error(intValue.toString())
                    findViewById<NestedScrollView>(R.id.sv_content).scrollY = intValue
                }
            }

            va.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                // After the animation, fullScroll(FOCUS_DOWN) moves the view to the bottom in any
                // case.
                override fun onAnimationEnd(animation: Animator?) {
                    findViewById<NestedScrollView>(R.id.sv_content).post {
                        findViewById<NestedScrollView>(R.id.sv_content).fullScroll(View.FOCUS_DOWN)
                    }
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                }

            })

        }
    }

    override fun initData() {

        // Nothing is shown when there are no records or the log list is empty. Only the entry at
        // index 0 is displayed.
        val userHealthRecords = HealthRecordsRepository.getHealthRecords()

        if (userHealthRecords != null) {
            val healthData = userHealthRecords.healthData
            if (userHealthRecords.healthLog.size > 0) {
                val healthLogBean = userHealthRecords.healthLog[0]
                val healthLogDetailBeans = healthLogBean.details
                // Defaults to "f" and becomes "m" only when the gender item's value is "男". Every
                // gender-dependent choice below uses this flag.
                var genderFlag = "f"
                if (healthLogDetailBeans != null) {

                    // The gender is found in a separate first pass because the fat item in the
                    // second pass may come before the gender item in the list.
                    for (healthLogDetailBean in healthLogDetailBeans) {
                        if (HealthReportItemBean.gender == healthLogDetailBean.name_alt) {
                            genderFlag = if (healthLogDetailBean.value == "男") "m" else "f"
                            break
                        }
                    }
                    findViewById<ImageView>(R.id.iv_gender).setImageResource(if ("f" == genderFlag) R.drawable.ic_health_woman else R.drawable.ic_health_man)
                    for (healthLogDetailBean in healthLogDetailBeans) {
                        if (HealthReportItemBean.Score == healthLogDetailBean.name_alt) {
                            findViewById<TextView>(R.id.tv_health_score).text = healthLogDetailBean.value
                        } else if (HealthReportItemBean.physique == healthLogDetailBean.name_alt) {
                            findViewById<TextView>(R.id.tv_health_status).text = healthLogDetailBean.value
                        } else if (HealthReportItemBean.FatPercentage == healthLogDetailBean.name_alt) {
                            //体脂款
                            findViewById<TextView>(R.id.tv_fat).text = (healthLogDetailBean.value!!.toFloat() * 100).formatFloat(1)
                            findViewById<HealthStatusView>(R.id.sv_fat).setAreaColors(4, fatColors)
                            findViewById<HealthStatusView>(R.id.sv_fat).setTextList(
                                    if ("f" == genderFlag) fatLimitOfGirl else fatLimitOfBoy,
                                    healthLogDetailBean.status_text.safe(), fatLevel.indexOf(healthLogDetailBean.status_text))
                            findViewById<HealthStatusView>(R.id.sv_fat).setCurrentValue((healthLogDetailBean.value!!.toFloat() * 100).formatFloat(1))
                            // The raw fraction, not the percent, goes to getHealthLevel.
                            colorIndex = getHealthLevel(healthLogDetailBean.value!!.toFloat(), genderFlag)

                        } else if (HealthReportItemBean.BodyAge == healthLogDetailBean.name_alt) {
                            //身体年龄
                            findViewById<TextView>(R.id.tv_age).text = healthLogDetailBean.value
                            // Five areas with a single color. The bar gets the four ageList
                            // boundaries and marks the area returned by getAgeLevel.
                            findViewById<HealthStatusView>(R.id.sv_age).setAreaColors(5, intArrayOf(Color.parseColor("#91A8CD")))
                            findViewById<HealthStatusView>(R.id.sv_age).setTextList(ageList, topViewIndex = getAgeLevel(healthLogDetailBean.value!!))
                            findViewById<HealthStatusView>(R.id.sv_age).setCurrentValue(healthLogDetailBean.value!!)
                        } else if (HealthReportItemBean.Weight == healthLogDetailBean.name_alt) {
                            //体重
                            findViewById<TextView>(R.id.tv_weight).text = WeightFormatter.roundString(
                                    healthLogDetailBean.value, 1)
                            findViewById<TextView>(R.id.tv_weight_unit).text = "kg"
                            findViewById<HealthStatusView>(R.id.sv_weight).setAreaColors(3, weightColors)
                            // The weight bar has two boundaries taken from the weight range in
                            // healthData, which gives three areas that match weightLevel.
                            findViewById<HealthStatusView>(R.id.sv_weight).setTextList(arrayListOf(
                                    WeightFormatter.roundString(healthData.weight_range.lower_limit, 1),
                                    WeightFormatter.roundString(healthData.weight_range.upper_limit, 1))
                                    , healthLogDetailBean.status_text.safe(),
                                    weightLevel.indexOf(healthLogDetailBean.status_text))

                            findViewById<HealthStatusView>(R.id.sv_weight).setCurrentValue(WeightFormatter.roundString(
                                    healthLogDetailBean.value, 1))
                        }

                    }

                    //根据体脂数据设置进度条颜色
                    findViewById<CircleBarView>(R.id.cl_bar).setProgressColor(fatGradualColors[colorIndex], fatColors[colorIndex])
                    // The score text set in the loop above is read back as a fraction, so "85"
                    // gives 0.85. The second argument is 2000.
                    findViewById<CircleBarView>(R.id.cl_bar).setProgressNum(findViewById<TextView>(R.id.tv_health_score).text.toString().toFloat() / 100, 2000)
                    // The score text uses the same fat-level color as the bar end, so the score's
                    // color follows body fat rather than the score value.
                    findViewById<TextView>(R.id.tv_health_score).setTextColor(fatColors[colorIndex])
                }
                val userBean = UserConfigProvider.getInstance().userInfo
                // The name line uses the nickname when it is non-empty and differs from the user
                // id; otherwise it shows "ID：" followed by the id.
                findViewById<TextView>(R.id.tv_time).text = healthLogBean.created
                findViewById<TextView>(R.id.tv_name).text = if (!TextUtils.isEmpty(userBean.nickname) && userBean.id != userBean.nickname) userBean.nickname else "ID：" + userBean.id

                // Risk data comes from healthData, not from the log entry, and is applied only
                // when the log has at least one entry.
                setHealthLevelData(healthData.riskInfo)
            }
        }
    }

    override fun initEvent() {
        // The button asks the presenter for the report and logs an analytics event.
        findViewById<Button>(R.id.btn_suggest).setOnClickListener {
            mPresenter.requestReport(this)
            MobclickBean.sendEvent("report394_check_suggestion")
        }

        // Any scroll change hides the scroll-down hint with a 500 ms animation. The flag makes
        // sure this happens once.
        findViewById<NestedScrollView>(R.id.sv_content).setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (isFirstAnim) {
                isFirstAnim = !isFirstAnim
                findViewById<ConstraintLayout>(R.id.cl_scroll_down).animTranslateYGone(1f, 500)
            }
        }
        // Tapping the hint starts the 500 ms scroll to the bottom.
        findViewById<ConstraintLayout>(R.id.cl_scroll_down).setOnClickListener {
            setScrollViewAnim(500)
        }
    }

    override fun initView() {
        // Missing extra means false, so normal back behavior is the default.
        isRegistTag = intent.getBooleanExtra("IS_REGIST", false)
    }

    override fun attachView(): RegistReportActivity {
        return this
    }

    override fun initLayout(): Int {
        return R.layout.activity_regist_report
    }

    override fun initPresenter(): RegistReportPresenter {
        return RegistReportPresenter()
    }

    override fun onBackPressed() {
        // When opened with IS_REGIST, back does not call super, so the activity is not closed
        // here; the call is passed to the provider's onResume, if a provider exists.
        if (isRegistTag.safe()) {
            ProviderManager.getIxdelixProvider()?.onResume()
        } else {
            super.onBackPressed()
        }
    }
}
