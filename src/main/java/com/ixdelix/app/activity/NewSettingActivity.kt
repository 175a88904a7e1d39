/*
 * Settings screen that shows the stored weight unit, step-counting and step-notification
 * preferences as switches, and passes the user's changes to NewSettingPresenter. The presenter
 * calls back through the INewSetting methods (setUnit, toast, setIsShowUpdate) and the revert
 * helpers below. Switch states are set in initSelect before initEvent attaches listeners, so the
 * first states reach no presenter call. One-shot flags let a switch flipped by code skip or adjust
 * the next listener run. Other rows open further screens or hand the action to the presenter.
 */
package com.ixdelix.app.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.ixdelix.app.R
import com.ixdelix.app.presenter.MinePresenter
import com.ixdelix.app.presenter.NewSettingPresenter
import com.ixdelix.commonlibrary.base.BaseActivity
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.dataserviceslibrary.WeightStepStore
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.dratavan.android.lib.extension.activity
import kotlinx.android.synthetic.main.activity_newsetting.*

class NewSettingActivity : BaseActivity(), INewSetting ,View.OnClickListener{

    var mPresenter:NewSettingPresenter?=null
    // When true, the next change of the notification switch only clears this flag and skips the
    // presenter.
    private var isCloseNotification: Boolean = false
    // When true, the next change of the unit switch only clears this flag, so a rollback is not
    // sent back through sendUnit.
    private var isChangerError = false
    // When true, the next notification-switch change still reaches the presenter, then the labels
    // are forced to the closed look.
    private var isCloseSport = false
    // Default true; replaced by the "position"/"topic" intent extras and later by the privacy
    // screen's result.
    private var showPosition = true
    private var showTopic = true

    companion object {
        /**
         * Request code for startActivityForResult; the private setter keeps other classes from
         * changing it.
         */
        var ACTIVITY_NEW_SETTING = 2306
            private set
        fun intentTo(activity: Activity) {
            activity.startActivityForResult(Intent(activity, NewSettingActivity::class.java), ACTIVITY_NEW_SETTING)
        }
    }

    private fun init(){
        mPresenter = NewSettingPresenter(this)
    }

    fun initView() {
        // Doctor accounts get no edit-profile row or its divider.
        if (UserConfigProvider.getInstance().isDoctor()){
            edit_user_container_rl.visibility = View.GONE
            v_edit_info.visibility = View.GONE
        }
        CommonUtils.setLightMode(this, R.color.white, 0)
        // On Android 8.0 (API 26) and above the cancel-sport-notification button is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            findViewById<View>(R.id.btn_cancel_sport_notification).visibility = View.GONE
        }
        btn_community_push.setOnClickListener(this)

        message_notification_container_rl.setOnClickListener(this)

        help_container_rl.setOnClickListener(this)
        rl_setting_about_us.setOnClickListener(this)
        sign_out_tv.setOnClickListener(this)
        // The title bar ids come from the easeui library's R class, not the app's.
        findViewById<View>(com.hyphenate.easeui.R.id.tittle_bar_left_image).setOnClickListener(this)
        findViewById<TextView>(com.hyphenate.easeui.R.id.tittle_bar_text_tittle).text = "更多设置"

        rl_setting_bind_wechat.setOnClickListener(this)

        btn_sport.setOnClickListener(this)
        btn_sport_notification.setOnClickListener(this)

        // Needs the presenter that init() creates; onCreate runs init first.
        mPresenter!!.refreshUnitState()

        intent?.let {
            showPosition = it.getBooleanExtra("position", true)
            showTopic = it.getBooleanExtra("topic", true)
        }

    }

    private fun initSelect(){
        // setUnitClose flips the switch rather than setting a value, so it relies on the layout's
        // starting state; no listener is attached yet, so nothing is sent.
        if (WeightStepStore.getWeightStep() != 2){
            setUnitClose()
        }

        // Also a flip of the layout's starting state, done before listeners exist.
        if (AppLocalData.enableSportNotification){
            setSportNotificationClose()
        }

        setSportStatus(AppLocalData.enableSport)
    }

    private fun setSportStatus(sportE: Boolean){
        sport_sb.isChecked = sportE
        changeMotion(sport_sb.isChecked)
    }

    // Exactly one unit label is enabled: true enables the jin label, false the kg label.
    private fun changeUnit(status:Boolean){
        select_kg_unit_tv.isEnabled = !status
        select_jin_unit_tv.isEnabled = status
    }

    fun changeMotion(isOpen:Boolean){
        sport_open_tv.isEnabled = isOpen
        sport_close_tv.isEnabled = !isOpen
    }

    fun changeSportNotification(isOpen: Boolean){
        sport_notification_open_tv.isEnabled = isOpen
        sport_notification_close_tv.isEnabled = !isOpen
    }

    fun goEditInformation() {
        if (UserConfigProvider.getInstance().isDoctor()){
            startActivity(Intent(this, BasicDoctorInformationActivity::class.java))
        }else{
            startActivity(Intent(this,NewEditActivity::class.java))
        }
    }

    // The flip fires the notification listener, which calls the presenter and, because of
    // isCloseSport, then resets the labels to off.
    fun setSportClose(){
        isCloseSport = true
        sport_notification_sb.isChecked = !sport_notification_sb.isChecked
        changeSportNotification(sport_notification_sb.isChecked)
    }

    fun setSportNotificationClose(){
        sport_notification_sb.isChecked = ! sport_notification_sb.isChecked
        this.changeSportNotification(sport_notification_sb.isChecked)
    }

    // The flag is set before the change so the listener ignores it; the labels are set here
    // directly instead.
    fun setSportNotificationSbClose() {
        isCloseNotification = true
        sport_notification_sb.isChecked = false
        sport_notification_open_tv.isEnabled = false
        sport_notification_close_tv.isEnabled = true
    }

    // Rolls the unit switch back after a failed request; the flag stops the listener from sending
    // the unit again.
    fun setUnitCloseForNet(){
        isChangerError = true
        select_unit_sb.isChecked = ! select_unit_sb.isChecked
        this.changeUnit(select_unit_sb.isChecked)
    }

    fun setUnitClose(){
        select_unit_sb.isChecked = ! select_unit_sb.isChecked
        this.changeUnit(select_unit_sb.isChecked)
    }

    fun initData() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Assumes a result Intent is present whenever both codes match.
        if (requestCode == MinePresenter.getPrivacyRequestCode() && resultCode == MinePresenter.getPrivacyResultCode()) {
            setPrivacyState(data!!.getBooleanExtra("SHOWPOSITION", true), data.getBooleanExtra("SHOWTOPIC", true))
        }
        super.onActivityResult(requestCode, resultCode, data)

    }
    fun setPrivacyState(showPosition: Boolean, showTopic: Boolean) {
        this.showPosition = showPosition
        this.showTopic = showTopic
    }

    fun initEvent() {
        sport_sb.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, status: Boolean) {
                // Turning counting off waits for the dialog; Cancel sets the switch back to
                // checked, which runs this listener again with true and calls toggleSport(true).
                if (!status){
                    var dialog = CustomNormalDialog(this@NewSettingActivity)
                    dialog.setTitle("您将取消变啦步行统计，不再统计您的运动数据")
                    dialog.addPositiveButton {
                        changeMotion(status)
                        mPresenter!!.toggleSport(status)
                    }
                    dialog.addNegativeButton {
                        sport_sb.isChecked = !status
                    }
                }else{
                    changeMotion(status)
                    mPresenter!!.toggleSport(status)
                }
            }
        })

        sport_notification_sb.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, status: Boolean) {
                when {
                    // A change made by setSportNotificationSbClose is swallowed here, and the flag
                    // is reset for the next user tap.
                    isCloseNotification -> isCloseNotification = false
                    else -> {
                        mPresenter!!.toggleSportNotification(status)
                        changeSportNotification(status)
                        // Runs after the presenter and labels got the new status, so the final
                        // label state is off whatever status was.
                        if(isCloseSport){
                            isCloseSport = false
                            this@NewSettingActivity.changeSportNotification(false)
                        }
                    }
                }
            }
        })


        select_unit_sb.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, status: Boolean) {
                when {
                    isChangerError -> isChangerError = false
                    else -> {
                        // Labels change before the presenter is asked to send the unit; a failure
                        // comes back through setUnitCloseForNet.
                        changeUnit(status)
                        mPresenter!!.sendUnit()
                    }
                }
            }
        })

        // The edit row uses its own listener and is not handled in onClick below.
        edit_user_container_rl.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                goEditInformation()
            }
        })

    }

    // Dispatches clicks on views registered in initView; ids with no branch do nothing.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.message_notification_container_rl -> {
                startActivity(Intent(this, AlertMessageSetupActivity::class.java))
            }
            R.id.help_container_rl -> {
                startActivity(Intent(this, UsingHelpActivity::class.java))
            }
            R.id.sign_out_tv -> {
                mPresenter!!.showLogoutConfirm()
            }
            R.id.rl_setting_about_us -> {
                mPresenter!!.openAbout()
            }
            com.hyphenate.easeui.R.id.tittle_bar_left_image -> {
                finish()
            }
            R.id.rl_setting_bind_wechat->{
                mPresenter!!.openWeChatSetting()
            }
        }
    }

    override fun setIsShowUpdate(isShow: Boolean) {
        //显示更新红点
        if (isShow) {
            iv_update_dot.visibility = View.VISIBLE
        } else { //关闭更新红点
            iv_update_dot.visibility = View.GONE
        }
    }

    override fun toast() {
        ToastUtils.show(this, getString(R.string.change_error))
    }

    override fun setUnit(unit: Int) {
        // Only 1 is kept as is; any other value, for example 0, is stored as 2, the value
        // initSelect treats as the switch's default.
        if (unit == 1) {
            WeightStepStore.setWeightStep(1)
        } else {
            WeightStepStore.setWeightStep(2)
        }
    }

    // The order matters: the presenter is created before initView uses it, and initSelect sets
    // switch states before initEvent attaches listeners.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_newsetting)
        init()
        initView()
        initData()
        initSelect()
        initEvent()
    }
}
