/*
 * Lets the user pick one diabetes type from a two-column grid of check boxes and a confirmation
 * date from a popup picker, then submits both. The check-box listeners and the date callback each
 * set the confirm button's enabled state, so it turns on only once a type code is held in mTagId
 * and the date label no longer shows its "请选择" placeholder. When the submit returns result code 1,
 * a second request fetches a URL, the user profile is opened with that URL, and the activity
 * finishes.
 */
package com.ixdelix.app.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.ixdelix.app.R
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.widget.UnlimitedDatePickerPopWindow
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.BaseActivity
import com.ixdelix.dataserviceslibrary.common.utils.DateUtils2
import com.ixdelix.commonlibrary.util.DensityUtils
import com.ixdelix.commonlibrary.util.ScreenUtils
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.dratavan.android.lib.extension.toast
import java.util.Calendar
import top.dratavan.flowlayout.FlowLayout

class ChooseDiabetesTypeActivity : BaseActivity() {
    /**
     * Usable row width in pixels, set in onCreate before setUserTagData reads it to size each box.
     */
    private var mContentWidth: Int = 0
    /**
     * Index into mCheckView of the box that is currently checked, or -1 when none is.
     */
    private var mCheckPosition = -1
    /**
     * Type code sent as diabetesType; it is empty while nothing is checked.
     */
    private var mTagId = ""
    private var mCheckView: ArrayList<CheckBox> = ArrayList()
    private var factorList = arrayListOf("I型糖尿病", "II型糖尿病", "妊娠糖尿病", "继发性糖尿病", "其他")

    /**
     * Seeds the picker with today's date, parsed from DateUtils2 as dash-separated year, month and
     * day, or taken from Calendar when that string is empty.
     */
    private fun selectDate(){
        val timeString = DateUtils2.getToday()
        val parseInt: Int
        val parseInt1: Int
        val parseInt2: Int
        if (timeString.isNotEmpty()) {
            parseInt = "${timeString.substring(0, timeString.indexOf("-"))}".trim().toInt()
            parseInt1 = "${timeString.substring(timeString.indexOf("-", 2) + 1, timeString.lastIndexOf("-"))}".trim().toInt()
            parseInt2 = "${timeString.substring(timeString.lastIndexOf("-") + 1)}".trim().toInt()
        } else {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            parseInt = ("${calendar.get(Calendar.YEAR)}").toInt()
            // Calendar months start at 0, so one is added to match the 1-based month parsed from
            // the string above.
            parseInt1 = ("${calendar.get(Calendar.MONTH) + 1}").toInt()
            parseInt2 = ("${calendar.get(Calendar.DAY_OF_MONTH)}").toInt()
        }
        val mRootView = findViewById<LinearLayout>(R.id.root_container)
        startPopupWindow(parseInt, parseInt1, parseInt2, mRootView)
    }

    private fun setPhysicalTime(time: String) {
        findViewById<TextView>(R.id.select_time_tv).text = time
        findViewById<TextView>(R.id.select_time_tv).setTextColor(Color.parseColor("#333333"))
        // The confirm button is enabled only when both a type code and a chosen date are present.
        findViewById<Button>(R.id.btn_sure).isEnabled = mTagId.isNotEmpty() && findViewById<TextView>(R.id.select_time_tv).text != "请选择"
    }

    private fun setUserTagData() {
        factorList.indices.forEach { position ->
            val factorView = View.inflate(this, R.layout.item_user_tag, null) as CheckBox
            factorView.text = factorList[position]
            val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Two boxes fit per row, each half of the content width left after the gap; for
            // example, a 1000px row with a 10dp gap of 30px gives 485px per box.
            layoutParams.width = (mContentWidth - DensityUtils.dp2px(this, 10f)) / 2
            layoutParams.height = DensityUtils.dp2px(this, 49f)
            // Only even positions, which form the left column, get the right margin that creates
            // the gap.
            if (position % 2 == 0) {
                layoutParams.rightMargin = DensityUtils.dp2px(this, 10f)
            }
            layoutParams.topMargin = DensityUtils.dp2px(this, 15f)
            findViewById<FlowLayout>(R.id.fl_content).addView(factorView, layoutParams)
            mCheckView.add(factorView)
            factorView.setOnCheckedChangeListener { buttonView, isChecked ->
                if (position != mCheckPosition) {
                    // Unchecking the old box fires that box's own listener first. Because its
                    // position equals mCheckPosition and it is now unchecked, that listener resets
                    // mCheckPosition to -1, clears mTagId and disables the button. Control then
                    // returns here, where the new position and its code overwrite those values.
                    if (mCheckPosition != -1) {
                        mCheckView[mCheckPosition].isChecked = false
                    }
                    mCheckPosition = position
                } else if (!isChecked) {
                    mCheckPosition = -1
                }
                // Codes follow the label: the first four options give 1 to 4 and the last gives 0.
                // An unchecked box clears the code.
                this@ChooseDiabetesTypeActivity.mTagId = if (isChecked) when (factorList[position]) {
                    "I型糖尿病" -> "1"
                    "II型糖尿病" -> "2"
                    "妊娠糖尿病" -> "3"
                    "继发性糖尿病" -> "4"
                    "其他" -> "0"
                    else -> ""
                } else ""
                findViewById<Button>(R.id.btn_sure).isEnabled = isChecked && findViewById<TextView>(R.id.select_time_tv).text != "请选择"
            }
        }
    }

    private fun startPopupWindow(year: Int, month: Int, day: Int, view: View) {
        val pop = UnlimitedDatePickerPopWindow(this, year, month, day, object : UnlimitedDatePickerPopWindow.DateSelectListener {
                override fun onDateSelected(year: Int, month: Int, day: Int) {
                    // Pads month and day to two digits, so month 3 and day 7 become "-03-07".
                    setPhysicalTime("$year-${if (month < 10) "0$month" else month}-${if (day < 10) "0$day" else day}")
                }
        })
        pop.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_diabetes_type)
        CommonUtils.setLightMode(this)
        // Screen width less 60dp; this must be set before setUserTagData runs below.
        mContentWidth = ScreenUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 60f)
        findViewById<View>(R.id.title_bar).findViewById<View>(com.hyphenate.easeui.R.id.tittle_bar_left_image).setOnClickListener { finish() }
        findViewById<TextView>(R.id.select_time_tv).setOnClickListener { selectDate() }
        setUserTagData()

        findViewById<Button>(R.id.btn_sure).setOnClickListener {
            IxdelixApi.NetApi.Factory.getApi().addHealthBasicOfRegister(mapOf(
                    "confirmedTime" to findViewById<TextView>(R.id.select_time_tv).text.toString(),
                    "diabetesType" to mTagId,
                    "source" to "0"
            )).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({ t ->
                        if (t.code == 1) {
                            // Result code 1 starts the chained URL request; any other code shows
                            // the server's alertMsg, and a failed call shows a fixed toast.
                            showLoading()
                            RepositoryFactory.getWebRepository().getUrlByFlagAndType(false, 1).observeSafely().subscribe({ url: String ->
                                hideLoading()
                                ProviderManager.getIxdelixProvider()?.openUserProfile(url)
                                finish()
                            }, { _: Throwable ->
                                hideLoading()
                                showToast("请求失败请稍后重试")
                            })
                        } else {
                            t.alertMsg.toast()
                        }
                    }, {
                        "添加基本信息失败，请稍后再试".toast()
                    }).isDisposed
        }
    }
}
