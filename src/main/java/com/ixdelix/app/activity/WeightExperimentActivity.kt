/*
 * Runs one body-fat scale measurement and decides where its result goes. init picks the profile to
 * measure: the serialized "ScaleUser" extra if present, otherwise ownScaleUser. initData then
 * loads the manual weight wheel through the presenter and starts the scale, whose success callback
 * ends in onMeasured. With a child user the reading is returned to the caller and the screen
 * closes. Otherwise the reading is uploaded, stored, announced on EventBus and followed by the
 * abnormal-data page or the report page. The presenter is built with this activity, so it can
 * reach the view methods below.
 */
package com.ixdelix.app.activity

import android.content.Intent
import com.ixdelix.app.R
import com.ixdelix.app.activity.healthReport.HealthReportFragment
import com.ixdelix.app.api.ApiRepository
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.app.homepage.HomeFragment
import com.ixdelix.app.presenter.WeightExperimentPresenter
import com.ixdelix.bleoperator.device.beans.EvaluationResultBean
import com.ixdelix.commonlibrary.base.lifecycle.BaseLifeMVPActivity
import com.ixdelix.commonlibrary.formatFloat
import com.ixdelix.commonlibrary.parseFloatOrZero
import com.ixdelix.commonlibrary.setLightMode
import com.ixdelix.commonlibrary.widget.wheel.WheelView
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.WeightRecordEvent
import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribe
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.ixdelix.scalelibrary.Scale
import com.ixdelix.scalelibrary.ScaleCompat
import com.ixdelix.scalelibrary.yunyue.YunYueScale
import com.trello.rxlifecycle2.android.ActivityEvent
import kotlinx.android.synthetic.main.activity_weight_experiment.*
import org.greenrobot.eventbus.EventBus
import java.util.Calendar

/**
 * 上秤测量：启动体脂秤，测得的结果由自己上传（api/health_logs/add.action）；
 * 带 "ScaleUser" 启动时（家庭成员测量）把结果交回调用方（resultCode 10086，"Bean"、"deviceType"、"deviceMac"）。
 * 没有体脂秤时可在本页选择体重录入，或进入手动录入页。
 */
class WeightExperimentActivity : BaseLifeMVPActivity<IWeightExperimentView, WeightExperimentPresenter>(), IWeightExperimentView {

    companion object {
        const val RESULT_SCALE_DATA = 10086

        /** 当前用户上秤的基础信息：年龄（出生年份，缺省 18）、身高、性别 */
        fun ownScaleUser(): Scale.ScaleUser {
            val user = UserConfigProvider.getInstance().userInfo
            val birthYear = user?.birthdate?.take(4)?.toIntOrNull()
            // Only the first four characters of birthdate are parsed as the birth year, so month
            // and day are ignored. A missing user, a missing birthdate or a non-numeric prefix
            // falls back to age 18.
            val age = if (birthYear == null) 18 else Calendar.getInstance().get(Calendar.YEAR) - birthYear
            // Gender is 1 only for exactly "m" and 0 otherwise, including when there is no user. A
            // missing height becomes 0.
            return Scale.ScaleUser(age, user?.height ?: 0, if ("m" == user?.gender) 1 else 0)
        }
    }

    /**
     * Non-null only when the "ScaleUser" extra was given. Its presence is what makes onMeasured
     * hand the result back instead of uploading it.
     */
    private var childUser: Scale.ScaleUser? = null
    /**
     * Assigned in init, before startScale reads it; it holds either childUser or the own profile.
     */
    private lateinit var scaleUser: Scale.ScaleUser

    override fun initLayout(): Int = R.layout.activity_weight_experiment

    override fun initPresenter(): WeightExperimentPresenter = WeightExperimentPresenter(this)

    override fun attachView(): IWeightExperimentView = this

    override fun init() {
        setLightMode()
        // as? yields null for a missing or differently typed extra, which selects the own-user
        // path.
        childUser = intent.getSerializableExtra("ScaleUser") as? Scale.ScaleUser
        scaleUser = childUser ?: ownScaleUser()
    }

    override fun initView() {
    }

    override fun initData() {
        // The wheel data is requested and the scale started straight away, so a manual pick and a
        // scale reading are both possible on this page.
        mPresenter.getManualBasicData()
        startScale()
    }

    override fun initEvent() {
        btn_back.setOnClickListener { onBackPressed() }
        // The weight saved is whatever the label shows. Both the wheel listener and onMeasured
        // write that label, so whichever wrote last wins.
        btn_add_weight.setOnClickListener { mPresenter.saveWeightData(tv_selected_weight.text.toString().parseFloatOrZero()) }
        btn_manual_input.setOnClickListener { startActivity(Intent(this, ManualInputActivity::class.java)) }
    }

    private fun startScale() {
        // With Bluetooth off the scale is not started. onActivityResult calls startScale again
        // when the OPEN_BLUETOOTH_REQUEST_CODE result returns and Bluetooth is then enabled.
        if (!Scale.isBluetoothEnable(this)) {
            tv_scale_state.text = getString(R.string.scale_open_bluetooth)
            Scale.enableBluetooth(this)
            return
        }
        // CODE_TESTING shows the testing text and any other code shows the connecting text. Errors
        // show their message and are reported with the category and the error code. A success goes
        // to onMeasured.
        ScaleCompat.compat(YunYueScale.getYunYueScale(application))
                .user(scaleUser)
                .testingCallback { code, _ -> tv_scale_state.text = getString(if (code == Scale.CODE_TESTING) R.string.scale_testing else R.string.scale_connecting) }
                .errorCallback { error, deviceType ->
                    tv_scale_state.text = error.message
                    IxdelixApi.reportScaleError(scalesCategory(deviceType), error.code)
                }
                .successCallback { bean, deviceType, mac -> onMeasured(bean, scalesCategory(deviceType), mac) }
                .start()
    }

    /**
     * The category is the device type's ordinal plus one, so a null type gives 0 and the first
     * enum constant gives 1.
     */
    private fun scalesCategory(deviceType: Scale.DeviceType?) = (deviceType?.ordinal ?: -1) + 1

    private fun onMeasured(bean: EvaluationResultBean, scalesCategory: Int, mac: String) {
        // The label is set first, to one decimal, so the reading shows even on the paths that then
        // leave the screen.
        tv_selected_weight.text = formatFloat(bean.weight, 1)
        if (childUser != null) {
            // On the family-member path nothing is uploaded here; the caller gets the bean, the
            // category and the MAC with RESULT_SCALE_DATA.
            setResult(RESULT_SCALE_DATA, Intent().putExtra("Bean", bean).putExtra("deviceType", scalesCategory).putExtra("deviceMac", mac))
            finish()
            return
        }
        showLoading()
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so neither
        // callback runs after that.
        ApiRepository.uploadHealthLog(scaleUser, bean, "everyday", scalesCategory, mac)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe({ records ->
                    hideLoading()
                    // A response that is not a success is handled like a network error: a toast is
                    // shown, nothing is stored and the screen stays open.
                    if (!records.isSuccess) {
                        showToast(getString(R.string.request_fail))
                        return@subscribe
                    }
                    // The local save runs on its own, and its outcome does not hold up the event
                    // post or the navigation below.
                    RepositoryFactory.usrRepository.saveHealthRecords(records).observeSafely().abortExceptionSubscribe { }
                    EventBus.getDefault().post(WeightRecordEvent(WeightRecordEvent.WeightEventCode.WEIGHT_ALL))
                    HomeFragment.refreshWeightData(true)
                    // Only the first health log's isDirty is checked. The value "3" sends the
                    // records to DataAbnormalActivity instead of the report page.
                    if ("3" == records.healthLog?.getOrNull(0)?.isDirty) {
                        startActivity(Intent(this, DataAbnormalActivity::class.java).putExtra("healthLogs", records))
                        finish()
                    } else {
                        goReportPage(records)
                    }
                }, {
                    hideLoading()
                    showToast(getString(R.string.request_fail))
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Scale.OPEN_BLUETOOTH_REQUEST_CODE && Scale.isBluetoothEnable(this)) {
            startScale()
        }
    }

    override fun setDefaultWeight(weight: Float, max: Float, min: Float) {
        // 调用方按 (体重, 最小值, 最大值) 传入
        val low = Math.min(max, min)
        // Sorting the two bounds makes the wheel work whichever order they arrive in.
        val high = Math.max(max, min)
        tv_selected_weight.text = formatFloat(weight, 1)
        sv_select_weight.adapter = object : WheelView.WheelAdapter() {
            // Items step by 0.1 from low. For example, with low 30.0, index 5 shows "30.5".
            override fun getItem(index: Int): String = formatFloat(low + index / 10f, 1)

            // The count is computed in tenths with both ends included: low 30.0 and high 150.0
            // give 1500 − 300 + 1 = 1201 items.
            override fun getItemCount(): Int = (high * 10).toInt() - (low * 10).toInt() + 1
        }
        // The start position uses the same tenths. Weight 60.0 with low 30.0 selects index 600 −
        // 300 = 300, which is the "60.0" item.
        sv_select_weight.currentItem = (10 * weight).toInt() - (10 * low).toInt()
        sv_select_weight.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(position: Int) {
                // Copies the picked item's text into the label that btn_add_weight reads.
                tv_selected_weight.text = sv_select_weight.wheelRecyclerAdapter.getItemText(position)
            }
        })
    }

    override fun goManualWarnPage(userHealthRecords: UserHealthRecords) {
        // Passes the records under "healthLogs", the same key the abnormal-data page gets, and
        // closes this screen.
        startActivity(Intent(this, ManualInputWarningActivity::class.java).putExtra("healthLogs", userHealthRecords))
        finish()
    }

    override fun goReportPage(userHealthRecords: UserHealthRecords) {
        // The report is opened through HealthReportFragment.intentTo, and this screen closes so
        // back does not return to the measurement.
        HealthReportFragment.intentTo(this, userHealthRecords)
        finish()
    }

    override fun goWeightListPage() {
        startActivity(Intent(this, WeightRecordActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        // Stops the scale session begun in startScale so it does not outlive the screen.
        ScaleCompat.stop()
        super.onDestroy()
    }
}
