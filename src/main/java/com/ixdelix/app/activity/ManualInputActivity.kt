/*
 * Screen where the user picks a weight on a wheel and submits it. The presenter supplies the
 * default weight, the wheel's bounds and the date through the view callbacks, and reads the chosen
 * value back through getSelectedWeight. The selected weight lives only in the text of
 * tv_selected_weight, which both setDefaultWeight and the wheel listener write. Submission is sent
 * to the presenter only after the value passes a range check built from the stored user's gender
 * and height.
 */
package com.ixdelix.app.activity

import android.content.Intent
import android.view.View
import com.ixdelix.app.R
import com.ixdelix.app.activity.healthReport.HealthReportFragment
import com.ixdelix.app.presenter.ManualInputPresenter
import com.ixdelix.app.widget.dialog.ManualInputWeightDialog
import com.ixdelix.commonlibrary.base.lifecycle.BaseLifeMVPActivity
import com.ixdelix.commonlibrary.formatFloat
import com.ixdelix.commonlibrary.parseFloatOrZero
import com.ixdelix.commonlibrary.setLightMode
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.util.DateFormatUtils
import com.ixdelix.commonlibrary.widget.wheel.WheelView
import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords
import com.ixdelix.dataserviceslibrary.manager.WeightRangeCalculator
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import kotlinx.android.synthetic.main.activity_manual_input.*

class ManualInputActivity : BaseLifeMVPActivity<IManualInput, ManualInputPresenter>(), IManualInput {
    companion object {
        const val ACTIVITY_MANUAL_INPUT = 18
    }

    /**
     * 初始化滚轮控件
     * 体重保留1位小数，所以范围值都需要乘以10
     * @param selectedWeight 默认选中体重
     * @param maxValues 最大值（单位1kg）
     * @param minValues 最小值（单位1kg）
     */
    private fun initRollerView(selectedWeight: Float, maxValues: Float, minValues: Float) {
        // Items are tenths of a kilogram from minValues upward. For example, with minValues 30 and
        // maxValues 150 there are 1500 − 300 + 1 = 1201 items, and index 5 shows "30.5".
        sv_select_weight.adapter = object: WheelView.WheelAdapter() {
            override fun getItem(index: Int): String {
                val weight = minValues + index / 10f
                return formatFloat(weight, 1)
            }

            override fun getItemCount(): Int {
                return (maxValues*10).toInt() - (minValues*10).toInt() + 1
            }

        }
        // Converts the weight to an offset from the first item, so 60.0 with a minimum of 30.0
        // gives item 300. toInt truncates both products, so a fractional product loses its
        // remainder.
        sv_select_weight.currentItem = (10*selectedWeight).toInt() - (10*minValues).toInt()
        sv_select_weight.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener{
            override fun onItemSelected(position: Int) {
                // Copies the wheel's item text into the label, because getSelectedWeight parses
                // the label and never reads the wheel.
                tv_selected_weight.text = sv_select_weight.wheelRecyclerAdapter.getItemText(position)
            }

        })

    }

    override fun initPresenter(): ManualInputPresenter {
        return ManualInputPresenter(this)
    }

    override fun attachView(): IManualInput {
        return this
    }

    override fun setAddInputBtnState(isLogin: Boolean) {
        if (isLogin){
            btn_add_weight.text = resources.getString(R.string.add_confirm_input)
            tv_notice.visibility = View.VISIBLE
        } else {
            btn_add_weight.text = resources.getText(R.string.add_confirm_input)
            tv_notice.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        mPresenter.initData()
    }

    override fun initEvent() {
        btn_back.setOnClickListener((View.OnClickListener { onBackPressed() }))
        btn_add_weight.setOnClickListener((View.OnClickListener {
            val weightRange = WeightRangeCalculator.calculate(
                    "m" == UserConfigProvider.getInstance().userInfo?.gender,
                    UserConfigProvider.getInstance().userInfo?.height
            )
            // Both bounds are inclusive, so a weight exactly equal to a bound is accepted.
            if (getSelectedWeight() < weightRange.lowerBound || getSelectedWeight() > weightRange.upperBound) {
                showToast("体重范围在" +
                        formatFloat(weightRange.lowerBound, 1) +
                        "~" + formatFloat(weightRange.upperBound, 1) + "kg，请重新设置体重")
            } else {
                mPresenter.submit()
            }

        }))


    }

    override fun setDefaultWeight(defaultWeight: Float, minWeight: Float, maxWeight: Float) {
        tv_selected_weight.text = formatFloat(defaultWeight, 1)

        // The label is set before the wheel is built, so it shows the default weight even if the
        // wheel's listener never fires.
        initRollerView(
                selectedWeight = defaultWeight,
                maxValues = maxWeight,
                minValues = minWeight
        )
    }

    override fun initView() {
        if (UserConfigProvider.getInstance().shouldShowManualInputNotice())
            ManualInputWeightDialog(this).show()
    }

    // Reads the displayed text rather than the wheel position, so the result is whatever was last
    // written to the label.
    override fun getSelectedWeight() =
            tv_selected_weight.text.toString().parseFloatOrZero()

    override fun setTime(timeStamp: Long) {
        // Shows only the date part of the timestamp as year/month/day.
        tv_time.text = DateFormatUtils.formatTime("yyyy/MM/dd", timeStamp)
    }

    override fun goManualInputWarningActivity(userHealthRecords: UserHealthRecords) {
        startActivity(Intent(this, ManualInputWarningActivity::class.java).apply {
            putExtra("healthLogs",userHealthRecords)
        })
    }

    override fun goEvaluationActivityForResult(data: UserHealthRecords) {
        HealthReportFragment.intentTo(this,data)
    }

    override fun init() {
        setLightMode()
    }

    override fun initLayout(): Int {
        return R.layout.activity_manual_input
    }

}
