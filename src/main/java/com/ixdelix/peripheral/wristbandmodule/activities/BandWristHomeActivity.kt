/*
 * Builds the wristband home screen from the launching intent: the page date (today when absent)
 * and an optional user id go into BandWristHomeViewModel, whose success, error and real-time alarm
 * callbacks feed the binding variables or a toast. A shared syncStateLiveData drives the status
 * text, icon and top button label, and a BandManager state listener asks the view model to refresh
 * sync state. initView registers that listener and onDestroy removes it, so the two calls must
 * stay paired.
 */
package com.ixdelix.peripheral.wristbandmodule.activities

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.base.IxdelixNoTitleActivity
import com.ixdelix.commonlibrary.base.base.MBaseActivity
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.peripheral.wristbandmodule.R
import com.ixdelix.peripheral.wristbandmodule.band.BandManager
import com.ixdelix.peripheral.wristbandmodule.charts.StressRatioFragment
import com.ixdelix.peripheral.wristbandmodule.databinding.ActivityBandWristHomeBinding
import com.ixdelix.peripheral.wristbandmodule.service.BandBleConnectService
import com.ixdelix.peripheral.wristbandmodule.service.BandDataSyncService
import com.ixdelix.peripheral.wristbandmodule.service.BandSyncState
import com.ixdelix.peripheral.wristbandmodule.service.syncStateLiveData
import com.ixdelix.peripheral.wristbandmodule.ui.BandCalendarContainerFragment
import com.ixdelix.peripheral.wristbandmodule.ui.sleep.BandSleepFragment
import com.ixdelix.peripheral.wristbandmodule.ui.sport.BandSportTabFragment
import com.ixdelix.peripheral.wristbandmodule.viewmodel.BandWristHomeViewModel
import java.util.Date

/**
 * 手环首页：手环的连接与同步状态，当天的运动、睡眠、情绪卡片（数据来自服务器）。
 * 参数 ARG_STUDENT_ID（查看其他用户时），ARG_DATE（yyyy-MM-dd，默认今天）
 */
class BandWristHomeActivity : MBaseActivity<ActivityBandWristHomeBinding>() {

    /**
     * Lazy so the provider is queried only after the activity exists; it hands back the same
     * instance while the activity's ViewModelStore survives, e.g. across rotation.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(BandWristHomeViewModel::class.java)
    }

    /**
     * runOnUiThread makes refreshSyncState run on the main thread whichever thread BandManager
     * calls back on.
     */
    private val stateListener = BandManager.BandStateListener {
        runOnUiThread { viewModel.refreshSyncState(true) }
    }

    override fun getLayoutResId(): Int = R.layout.activity_band_wrist_home

    override fun getViewModel(): ViewModel = viewModel

    override fun setUpBinding(binding: ActivityBandWristHomeBinding?) {
        super.setUpBinding(binding)
        binding?.setViewModel(viewModel)
    }

    override fun initView() {
        super.initView()
        // Formatted with the same yyyy-MM-dd pattern as ARG_DATE so the two strings can be
        // compared for equality below.
        val today = CommonUtils.formatDate(Date(), "yyyy-MM-dd")
        val date = intent.getStringExtra("ARG_DATE") ?: today
        viewModel.userId = intent.getStringExtra("ARG_STUDENT_ID")
        viewModel.pageDateString.value = date
        // True only when the page date equals today, e.g. no ARG_DATE gives true; the user id does
        // not affect it.
        viewModel.mySelfFlag.value = date == today
        viewModel.requestSuccess = { binding.setBraceletIndex(it) }
        viewModel.requestError = { it.showToast() }
        viewModel.realTimeAlarmCallback = { binding.setRealTimeAlarm(it) }
        // Tied to this activity's lifecycle, so updates stop after destroy and the current value,
        // if any, is delivered once started.
        syncStateLiveData.observe(this, Observer { showSyncState(it) })

        binding.btnBind.setOnClickListener { startActivity(Intent(this, BindBandActivity::class.java)) }
        binding.btnSetting.setOnClickListener { IxdelixNoTitleActivity.launch(this, WristBandSettingFragment::class.java) }
        binding.btnTopAction.setOnClickListener {
            // When connected a manual sync starts; otherwise BandBleConnectService is started with
            // ACTION_START to connect first.
            if (BandManager.isConnected()) {
                BandDataSyncService.startManualSync()
            } else {
                startService(Intent(this, BandBleConnectService::class.java).setAction(BandBleConnectService.ACTION_START))
            }
        }
        // Each card passes the date captured in initView, not later values of pageDateString.
        binding.cardExe.root.setOnClickListener { BandCalendarContainerFragment.launch(this, BandSportTabFragment::class.java, date, viewModel.userId) }
        binding.cardSleep.root.setOnClickListener { BandCalendarContainerFragment.launch(this, BandSleepFragment::class.java, date, viewModel.userId) }
        binding.cardStress.root.setOnClickListener { BandCalendarContainerFragment.launch(this, StressRatioFragment::class.java, date, viewModel.userId) }
        BandManager.addStateListener(stateListener)
        viewModel.loadSportEnabled()
        viewModel.requestData(date)
    }

    private fun showSyncState(state: BandSyncState) {
        binding.tvSummary.text = state.getStatusStr()
        binding.ivStatus.setImageResource(state.getConnectedImage())
        binding.btnTopAction.text = if (state.showConnect()) "连接手环" else "同步数据"
    }

    override fun onDestroy() {
        BandManager.removeStateListener(stateListener)
        super.onDestroy()
    }
}
