package com.ixdelix.app.activity

import android.content.Intent
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixdelix.app.R
import com.ixdelix.app.activity.fragment.IPushMessageSetting
import com.ixdelix.app.adapter.PushMessageSettingAdapter
import com.ixdelix.app.presenter.PushMessageSettingPresenter
import com.ixdelix.app.widget.dialog.StopOrderDialog
import com.ixdelix.commonlibrary.base.lifecycle.BaseLifeMVPActivity
import com.ixdelix.commonlibrary.setLightMode
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.VMsgAlertListBean

class PushMessageSettingActivity : BaseLifeMVPActivity<IPushMessageSetting, PushMessageSettingPresenter>(), IPushMessageSetting {

    private lateinit var mPushMessageSettingAdapter: PushMessageSettingAdapter
    /**
     * Holds the most recent confirmation dialog; it stays null until a switch first needs
     * confirming, and each later confirmation case replaces it with a new dialog.
     */
    var mStopOrderDialig: StopOrderDialog? = null

    /**
     * Returning this lets the presenter call the IPushMessageSetting methods that this activity
     * implements below.
     */
    override fun attachView(): IPushMessageSetting {
        return this
    }

    /**
     * Built lazily on first use and wraps the data_container layout; its retry action makes the
     * same load call as initData.
     */
    private val pageWrapper: PageWrapper by lazy {
        PageWrapper.forView(findViewById<LinearLayout>(R.id.data_container)).onRetry {
            mPresenter.loadPushMessageSettings()
        }.build()
    }

    override fun initPresenter(): PushMessageSettingPresenter {
        return PushMessageSettingPresenter(this)
    }

    override fun initLayout(): Int {
        return R.layout.activity_push_message_setting
    }

    override fun initView() {


    }

    override fun init() {
        setLightMode()
    }

    /**
     * Starts the first load of the alert settings once the layout and events are set up.
     */
    override fun initData() {
        mPresenter.loadPushMessageSettings()
    }

    override fun initEvent() {
        findViewById<RelativeLayout>(R.id.rl_go_alert_message).setOnClickListener {
            startActivity(Intent(this@PushMessageSettingActivity, AlertMessageSetupActivity::class.java))
        }

        findViewById<ImageButton>(R.id.btn_back).setOnClickListener {
            finish()
        }

    }

    /**
     * Each call builds a new adapter from the bean and attaches it, so a repeated call replaces
     * the list and its listener instead of adding to them.
     */
    override fun setAdapter(bean: VMsgAlertListBean.DataBean) {
        mPushMessageSettingAdapter = PushMessageSettingAdapter(this, bean)
        findViewById<RecyclerView>(R.id.rv_push_setting).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rv_push_setting).adapter = mPushMessageSettingAdapter

        // The callback receives the row view, that row's bean (which may be null) and the new
        // switch state.
        mPushMessageSettingAdapter.setOnCheckedChangeEvent { view, itemBean, isChecked ->
            // Switching on this alert type asks for confirmation first
            if (itemBean != null && itemBean.type == 2 && itemBean.category == 5 && isChecked) {
                mStopOrderDialig = StopOrderDialog(this)
                mStopOrderDialig?.setConfirmButtonListener {
                    mPresenter.updatePushAlert(isChecked, itemBean)
                }
                mStopOrderDialig?.setCancelListener {
                    // Cancelling leaves the setting unchanged and turns the row's switch back off
                    // so it matches.
                    view.findViewById<Switch>(R.id.item_alert_message_switch).isChecked = false
                }
                mStopOrderDialig?.show()
            } else {
                // For example, a row with type 2 and category 5 being switched off, or any other
                // row, is sent straight to the presenter without a dialog.
                mPresenter.updatePushAlert(isChecked, itemBean)
            }
        }
    }

    /**
     * These three calls only switch the wrapper between its content, error and loading states.
     */
    override fun showContent() {
        pageWrapper.showContent()
    }

    override fun showContentError() {
        pageWrapper.showError()
    }

    override fun showContentLoading() {
        pageWrapper.showLoading()
    }
}
