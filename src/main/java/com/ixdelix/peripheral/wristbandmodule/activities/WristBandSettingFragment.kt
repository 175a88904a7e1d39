/*
 * Builds a wristband settings screen that shows the stored bind info and sends each tapped row to
 * one action: opening the target-modification activity, a factory reset, a firmware notice, or
 * unbinding. Reset and firmware first check BandManager.isConnected() and otherwise fall back to
 * showNotConnectedDialog, which can close the host activity. Unbinding asks for confirmation, then
 * calls the server through MicroApi on an IO thread and delivers the result on the main thread. On
 * success it clears the local bind info, disconnects and finishes the activity. A WriteCallback
 * registered in initView feeds integer results into the dial progress view.
 */
package com.ixdelix.peripheral.wristbandmodule.activities

import android.app.Dialog
import android.content.Intent
import androidx.core.content.ContextCompat
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.dataserviceslibrary.api.BaseEntityTransformer
import com.ixdelix.dataserviceslibrary.api.IxdelixNetException
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.peripheral.wristbandmodule.R
import com.ixdelix.peripheral.wristbandmodule.baseview.dialogs.CommomDialog
import com.ixdelix.peripheral.wristbandmodule.baseview.dialogs.PlainDialog
import com.ixdelix.peripheral.wristbandmodule.band.BandManager
import com.ixdelix.peripheral.wristbandmodule.databinding.ActivityMyDeviceBinding
import com.dratavan.android.lib.app.LBaseFragment
import com.dratavan.android.lib.widget.IxdelixTitleLayout
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.BleDataResult
import com.jaltania.bluetooth.zhjbluetoothsdk.ble.WriteCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class WristBandSettingFragment : MBaseFragment<ActivityMyDeviceBinding>() {
    override fun getHeaderTitle(): String? = "设置"

    override fun getLayoutResId(): Int = R.layout.activity_my_device

    override fun customHeaderType(): LBaseFragment.CustomHeader {
        return LBaseFragment.CustomHeader.LINEAR
    }

    override fun initView() {
        super.initView()
        // activity!! throws if the fragment is detached, so this must run while it is attached to
        // an activity.
        customHeader?.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.wristBandSettingActivityBar))
        adapterCustomHeaderSystemBar(false)
        (customHeader as? IxdelixTitleLayout)?.adapterStatusBar(false)
        // target modification
        binding.settingUpgrade.setOnClickListener {
            startActivity(Intent(activity, TargetModificationActivity::class.java))
        }
        // factory setting
        binding.settingRestore.setOnClickListener {
            restoreFactoryReset()
        }
        binding.settingPermission.setOnClickListener {
            checkFirmwareUpdate()
        }
        // unbind
        binding.btnUnbind.setOnClickListener {
            confirmUnbind()
        }
        // Indexes 0 to 2 are read, so getBindInfo must return at least three entries or this
        // throws. Index 0 goes straight into the MAC text; 1 and 2 are formatted into the
        // set_address and set_version strings.
        val bindInfo = BandManager.getBindInfo()
        binding.tvMac.text = bindInfo[0]
        binding.tvName.text = String.format(resources.getString(R.string.set_address), bindInfo[1])
        binding.tvVersion.text = String.format(resources.getString(R.string.set_version), bindInfo[2])
        // Registered after the views are bound, because its callback writes to
        // binding.dialProgress.
        listenProgress()
    }

    private fun confirmUnbind(){
        val commomDialog = CommomDialog(activity,
                "解除绑定后，手环数据将不再与APP进行同步。是否继续？", object : CommomDialog.CommomDialogListener {
            override fun onResult(dialog: Dialog, ok: Boolean) {
                dialog.dismiss()
                if (ok) {
                    val map = HashMap<String, Any>()
                    // The unbind request sends index 1 of the bind info under the "mac" key.
                    val s = BandManager.getBindInfo()[1]
                    map["mac"] = s
                    // Work runs on Schedulers.io() and results are observed on the main thread, so
                    // the toast and finish calls happen on the UI thread. All side effects live in
                    // doOnNext/doOnError; the empty subscribe consumers only keep errors from
                    // reaching the default handler.
                    MicroApi.getApi().unbindBracelet(map).compose(BaseEntityTransformer<Any>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(Consumer<Any> {
                        showToast("解绑成功")
                        BandManager.clearBindInfo()
                        BandManager.disconnect()
                        activity?.finish()
                    }).doOnError(Consumer<Throwable> { throwable ->
                        // code 100001 is treated as already unbound
                        if (throwable is IxdelixNetException && throwable.code == 100001) {
                            BandManager.clearBindInfo()
                            BandManager.disconnect()
                            activity?.finish()
                        } else {
                            showToast("解绑失败:" + throwable.message)
                        }
                    }).subscribe(Consumer {}, Consumer {}).isDisposed
                }
            }

        })
        commomDialog.setTitleText("提示")
        commomDialog.setLeftText("继续解除")
        commomDialog.show()
    }

    private fun listenProgress(){
        BandManager.cancelCommand(object : WriteCallback {
            override fun onResult(status: Int, o: Any?) {
                // Only status 1 is handled. In that case o is cast to BleDataResult without a
                // check, so another type would throw here. Only Int data moves the dial; for
                // example, 42 becomes 42.0f.
                if (status == 1) {
                    val result = (o as BleDataResult).data
                    if (result is Int) {
                        binding.dialProgress.setValue(result.toFloat())
                    }
                }
            }
        })
    }

    private fun checkFirmwareUpdate() {
        // When connected, this shows only a fixed notice; no version query is made.
        if (BandManager.isConnected()){
            PlainDialog(activity, R.style.dialog, "已是最新固件版本").apply {
                setSubmitText("我知道了")
                setTitleText("提示")
                setListener(object : PlainDialog.PlainDialogListener {
                    override fun onResult(dialog: Dialog?, yes: Boolean) {
                        dialog!!.dismiss()
                    }
                })
            }.show()
        }else{
            showNotConnectedDialog()
        }
    }

    private fun restoreFactoryReset() {
        if (BandManager.isConnected()) {
            CommomDialog(activity, "你是否要将手环恢复出厂设置", object : CommomDialog.CommomDialogListener {
                // dialog is declared nullable but dereferenced with !!, so a null dialog would
                // throw after the command was already sent.
                override fun onResult(dialog: Dialog?, yes: Boolean) {
                    if (yes) {
                        BandManager.sendCommandNow(object : WriteCallback {
                            override fun onResult(status: Int, o: Any) {
                                // Status 1 is reported as a successful reset; every other status
                                // is reported as a failure.
                                if (status == 1) {
                                    showToast("已恢复出厂设置")
                                } else {
                                    showToast("恢复出厂设置失败")
                                }
                            }
                        })
                    }
                    dialog!!.dismiss()
                }

            }).apply {
                setTitleText("恢复出厂设置")
            }.show()
        } else {
            showNotConnectedDialog()
        }
    }

    fun showNotConnectedDialog(){
        val commomDialog = CommomDialog(activity, "手环未连接\n返回上一页进行连接？", object : CommomDialog.CommomDialogListener {
            override fun onResult(dialog: Dialog, ok: Boolean) {
                dialog.dismiss()
                // A negative answer (ok false) finishes the host activity, returning the user to
                // the previous screen. A positive answer only closes the dialog.
                if (!ok) {
                    activity!!.finish()
                }
            }

        })
        commomDialog.setTitleText("提示")
        commomDialog.setRightText("返回连接")
        commomDialog.setLeftText("暂不处理")
        commomDialog.show()
    }

    /**
     * Adds nothing beyond the base implementation.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
