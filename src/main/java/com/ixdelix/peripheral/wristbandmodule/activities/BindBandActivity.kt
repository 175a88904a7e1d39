/*
 * Binds a wristband by running location permission, Bluetooth enabling, scanning, connecting,
 * device setup and a server bind call in that order. Scan results and progress are posted as
 * BtConnectState events; a failure at any step posts state 0. After connecting, syncDeviceTime,
 * fetchDeviceInfo, enableHeartRateSwitch and bindWrisrBandDevice run as a callback chain, and each
 * step continues only when its command result is 1. All BandManager listeners are created once in
 * initView and released in onDestroy.
 */
package com.ixdelix.peripheral.wristbandmodule.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothGatt
import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.ixdelix.commonlibrary.base.base.MBaseActivity
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.api.BaseEntityTransformer
import com.ixdelix.peripheral.wristbandmodule.R
import com.ixdelix.peripheral.wristbandmodule.beans.BindWatchStateInfo
import com.ixdelix.peripheral.wristbandmodule.beans.WristBandBtInfo
import com.ixdelix.peripheral.wristbandmodule.band.BandManager
import com.ixdelix.peripheral.wristbandmodule.databinding.ActivityBindBandBinding
import com.ixdelix.peripheral.wristbandmodule.event.BtConnectState
import com.ixdelix.peripheral.wristbandmodule.fragments.BindBandFragment
import com.ixdelix.peripheral.wristbandmodule.util.Logger
import com.ixdelix.peripheral.wristbandmodule.util.StatusBarUtils
import com.ixdelix.peripheral.wristbandmodule.service.BandDataSyncService
import com.ixdelix.peripheral.wristbandmodule.service.BandSyncState
import com.ixdelix.peripheral.wristbandmodule.service.syncStateLiveData
import com.google.android.material.snackbar.Snackbar
import com.tbruyelle.rxpermissions2.RxPermissions
import com.jaltania.bluetooth.zhjbluetoothsdk.bean.BLEDevice
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleConnectCallback
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleScanner
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleDataResult
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.WriteCallback

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class BindBandActivity : MBaseActivity<ActivityBindBandBinding>(), BindBandFragment.BindBandCallback {
  
  /**
   * Bound to the layout in initView and toggled by updateBindState, which dereferences it with !!,
   * so initView must run before any scan starts.
   */
  private var watchStateInfo: BindWatchStateInfo? = null
  private var scanCallback: BleScanner.ScanListener? = null
  /**
   * Registered only for one connection attempt and removed again on success, failure or timeout.
   */
  var bleCallback: BleConnectCallback? = null
    private set
  private var stateCallback: BandManager.BandStateListener? = null
  
  //选中的设备,用于连接的设备连接
  var operateDevice: BLEDevice? = null
    /**
     * Set only in onDeviceSelected; the binding steps read it with !!, so they are valid only
     * after a device has been selected.
     */
    private set
  //保存版本号
  var version = "0"
  /**
   * Cancelled in onDestroy, which also cancels a manual sync still running from
   * bindWrisrBandDevice.
   */
  val scope: CoroutineScope = MainScope()
  
  override fun initView() {
    super.initView()
    StatusBarUtils.setLightStatusBarActivity(activity)
    watchStateInfo = BindWatchStateInfo()
    binding.setWatchStateInfo(watchStateInfo)
    binding.ivBack.setOnClickListener {
      finish()
    }
    
    val fm: FragmentManager = supportFragmentManager
    val beginTransaction: FragmentTransaction = fm.beginTransaction()
    beginTransaction.replace(R.id.bind_band_fg, BindBandFragment())
    beginTransaction.commit()
    // Creates the listeners that beginBinding and onDeviceSelected hand to BandManager, so it must
    // run before any scan or connection.
    initBleCallbacks()
  }
  
  override fun getLayoutResId(): Int = R.layout.activity_bind_band
  
  @SuppressLint("CheckResult")
  fun startBinding() {
    Logger.logError("搜索", "startBind")
    RxPermissions(this)
      .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
      .subscribe { value: Boolean ->
        if (value) { //运行时授权成功
          if (BandManager.isBluetoothEnabled(this))
            beginBinding()
          else BandManager.requestEnable(this, 1000)
        } else {
          showSnackbar(resources.getString(R.string.location_notice))
        }
      }
  }
  
  fun bindbandClick(view: View?) {
    // Posts state 4 and closes the screen without any further Bluetooth step.
    EventBus.getDefault().post(BtConnectState(4, null))
    finish()
  }
  
  /**
   * 调起提示框
   *
   */
  fun showSnackbar(message: String?) {
    val snackbar =
      Snackbar.make(findViewById<View>(android.R.id.content), message!!, Snackbar.LENGTH_LONG)
    snackbar.setAction(message) { startBinding() }
      .setActionTextColor(resources.getColor(R.color.limegreen))
      .show()
  }
  
  /**
   * Stops any running scan and removes the listener before starting again, so a rescan restarts
   * the scan instead of running alongside the old one.
   */
  private fun beginBinding() {
    //开始绑定
    BandManager.stopScan()
    BandManager.removeScanCallback(scanCallback)
    updateBindState(true)
    EventBus.getDefault().post(BtConnectState(1, null))
    BandManager.startScan(scanCallback)
  }
  
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only code 1000 from startBinding is handled; result codes other than OK and CANCELED do
    // nothing.
    if (requestCode == 1000)
      if (resultCode == Activity.RESULT_OK) {
        //蓝牙已经打开
        Toast.makeText(this, "蓝牙已经开启", Toast.LENGTH_SHORT).show()
        beginBinding()
      } else if (resultCode == Activity.RESULT_CANCELED) {
        showSnackbar(resources.getString(R.string.ble_notice))
      }
  }
  
  override fun onDestroy() {
    super.onDestroy()
    // Releases Bluetooth listeners before the coroutine scope is cancelled.
    releaseBle()
    scope.cancel()
  }
  
  override fun onRescanClicked() {
    startBinding()
  }
  
  override fun onDeviceSelected(watchBtInfo: WristBandBtInfo) {
    //选中的设备
    BandManager.stopScan()
    BandManager.removeScanCallback(scanCallback)
    // Removing before adding keeps bleCallback registered once, even when the user selects a
    // second device after a failed attempt.
    BandManager.removeBleCallback(bleCallback)
    updateBindState(false)
    EventBus.getDefault().post(BtConnectState(3, null))
    BandManager.addBleCallback(bleCallback)
    operateDevice = BLEDevice()
    operateDevice!!.mDeviceName = watchBtInfo.name
    operateDevice!!.mDeviceAddress = watchBtInfo.address
    BandManager.connectDevice(operateDevice)
  }
  
  /**
   * true moves the motion layout to its end state for scanning; false moves it back to the start
   * state when a device is picked.
   */
  fun updateBindState(scanning: Boolean) {
    if (scanning)
      binding.motionRoot.transitionToEnd();
    else binding.motionRoot.transitionToStart();
    watchStateInfo!!.setWatchState(scanning)
  }
  
  private fun initBleCallbacks() {
    stateCallback = object : BandManager.BandStateListener {
      override fun onStateChanged(action: Int) {
        Logger.logError("到底有没有", action.toString())
        // Any action other than 6 is only logged.
        if (action == 6) {
          finish()
        }
      }
    }
    
    scanCallback = object : BleScanner.ScanListener {
      override fun onDeviceFound(bleDevice: BLEDevice) {
        // Each found device is posted with state 1 and its name and address.
        EventBus.getDefault().post(BtConnectState(1,
          WristBandBtInfo(bleDevice.mDeviceName, bleDevice.mDeviceAddress)))
        Logger.logError("搜索到", bleDevice.mDeviceName + " " + bleDevice.mDeviceAddress)
      }
      
      override fun onFinish() {
        Logger.logError("搜索", "结束")
        // State 2 is posted once the scan finishes, whether or not any device was found.
        EventBus.getDefault().post(BtConnectState(2, null))
      }
    }
    
    bleCallback = object : BleConnectCallback() {
      override fun onSuccess(bluetoothGatt: BluetoothGatt) {
        super.onSuccess(bluetoothGatt)
      }
      
      override fun onConnSuccess() {
        super.onConnSuccess()
        Logger.logError("蓝牙", "已连接")
        // The listener is removed before setup begins, so later connection events no longer reach
        // this activity.
        BandManager.removeBleCallback(bleCallback)
        syncDeviceTime()
      }
      
      override fun onConnFailed(throwable: String) {
        super.onConnFailed(throwable)
        BandManager.removeBleCallback(bleCallback)
        Logger.logError("蓝牙", "连接失败")
        // Failure and timeout both post state 0, which returns the flow to the same event as a
        // failed setup step.
        EventBus.getDefault().post(BtConnectState(0, null))
        ("连接失败" + throwable).showToast()
      }
      
      override fun onConnTimeOut() {
        super.onConnTimeOut()
        BandManager.removeBleCallback(bleCallback)
        "连接超时,请重试".showToast()
        EventBus.getDefault().post(BtConnectState(0, null))
      }
      
    }
    BandManager.addStateListener(stateCallback)
  }
  
  private fun releaseBle() {
    BandManager.stopScan()
    BandManager.removeScanCallback(scanCallback)
    BandManager.removeBleCallback(bleCallback)
    BandManager.removeStateListener(stateCallback)
    // A device that finished binding stays connected after this screen closes; only an unbound
    // connection is dropped.
    if (!BandManager.isBound()) {
      BandManager.disconnect()
    }
  }
  
  private fun bindWrisrBandDevice() {
    val map: HashMap<String, Any> = hashMapOf()
    // Names containing "BL-" are sent to the server under a fixed display name; any other name is
    // sent unchanged. saveBindInfo below still stores the raw device name.
    val officalName = if (operateDevice!!.mDeviceName.contains("BL-"))
      "糖脂云控健康手环A1" else operateDevice!!.mDeviceName
    map["name"] = officalName
    map["mac"] = operateDevice!!.mDeviceAddress
    // Holds the firmware version read in fetchDeviceInfo, or "0" if that step never set it.
    map["version"] = version
    MicroApi.getApi().bindBracelet(map)
      .compose(BaseEntityTransformer())
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext {
        // Runs only after the server accepts the bind, then starts the sync service and saves the
        // name, address and version locally.
        BandDataSyncService.startSyncService(activity)
        BandManager.saveBindInfo(operateDevice!!.mDeviceName, operateDevice!!.mDeviceAddress, version)
        scope.launch {
          try {
            BandDataSyncService.startManualSync()
          }catch (e: Throwable){
            syncStateLiveData.postValue(BandSyncState.SynFailure.newState())
            EventBus.getDefault().post(BtConnectState(4, null))
            finish()
          }
        }
      }
      .doOnError {
        "绑定失败:${it.message}".showToast()
        // The connection is dropped so a new attempt starts from a disconnected device.
        BandManager.disconnect()
        EventBus.getDefault().post(
          BtConnectState(
            0, null
          )
        )
      }
      .subscribe({ }, { })
      .isDisposed
  }
  
  private fun syncDeviceTime() {
    BandManager.sendSyncCommand(object : WriteCallback {
      override fun onResult(command: Int, result: Any?) {
        // Result 1 marks the time as set, publishes the Connected sync state and moves on to
        // reading device info.
        if (command == 1) {
          syncStateLiveData.postValue(BandSyncState.Connected)
          Logger.logError("BleCallback", "更新时间成功")
          fetchDeviceInfo()
        } else {
          "同步设备时间失败".showToast()
          EventBus.getDefault()
            .post(BtConnectState(0, null))
        }
      }
    })
  }
  
  /**
   * 获取设备信息
   */
  private fun fetchDeviceInfo() {
    Logger.logError("BleCallback", "getDeviceInfo,")
    BandManager.sendCommandOnce(object : WriteCallback {
      override fun onResult(command: Int, result: Any?) {
        if (command == 1) {
          // Assumes the result carries a BLEDevice; its version is kept for the bind request and
          // for saveBindInfo.
          version = ((result as BleDataResult).data as BLEDevice).mDeviceVersion
          Logger.logError("BleCallback", "获取设备信息成功,$version")
          enableHeartRateSwitch()
        } else {
          "设备信息获取失败".showToast()
          EventBus.getDefault()
            .post(BtConnectState(0, null))
        }
      }
    })
  }
  
  /**
   * 打开心率开关
   */
  private fun enableHeartRateSwitch() {
    Logger.logError("打开心率开关", "开始")
    BandManager.sendCommandAndWait(object : WriteCallback {
      override fun onResult(command: Int, result: Any?) {
        // Only a successful switch leads to the server bind; otherwise the user is told to retry
        // and state 0 is posted.
        if (command == 1)
          bindWrisrBandDevice()
        else {
          "无法开启心率自动检测模式\n请重试".showToast()
          EventBus.getDefault().post(BtConnectState(0, null))
        }
      }
    })
  }
}
