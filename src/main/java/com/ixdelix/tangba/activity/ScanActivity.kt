/*
 * Scans a QR code with the camera view, vibrates for 200 ms and passes the decoded text to
 * GlucometerBindPresenter together with the fixed brand "bioland" and the blood-pressure flag
 * taken from the launching intent. The presenter answers through VerifyView: onError shows a
 * toast, hideProgress restarts spotting, and showVerifyResult saves the serial and bound user to
 * preferences, posts two EventBus messages and sets up the success dialog. The camera is started
 * in onStart, stopped in onStop and released in onDestroy. If scanning fails, the user can enter
 * the serial by hand in InputSnActivity instead.
 */
package com.ixdelix.tangba.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Vibrator
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View

import cn.bingoogolapple.qrcode.core.QRCodeView

import com.ixdelix.commonlibrary.util.PreferencesUtils
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls
import com.ixdelix.tangba.R
import com.ixdelix.tangba.bean.PositionBean
import com.ixdelix.tangba.presenter.GlucometerBindPresenter
import com.ixdelix.tangba.view.VerifyView
import com.dratavan.android.lib.extension.ContextExtensions
import com.dratavan.android.lib.extension.NumberExtensions
import com.dratavan.android.lib.extension.showToast
import com.tbruyelle.rxpermissions2.RxPermissions
import com.yongchun.library.util.event.EventBusUtils
import com.yongchun.library.util.event.EventMessage
import com.yongchun.library.span.ClickSpan
import com.yongchun.library.core.BaseAppCompatActivity
import com.yongchun.library.manager.ActivityStack
import com.yongchun.library.utils.StatusBarUtils
import com.yongchun.library.utils.ToastUtils

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_scan.*

/**
 * 扫描
 */
class ScanActivity : BaseAppCompatActivity(), QRCodeView.Delegate, VerifyView {

    // Created in initView; submitCode dereferences it with !!, so a scan result must not arrive
    // before initView has run.
    private var presenter: GlucometerBindPresenter? = null

    // Read from UserConfigProvider, falling back to 0, and saved as "device_bind_id" after a
    // successful bind.
    private var userId: Int = 0

    // Chooses the tips string, the help page and the preference key for the serial, and is passed
    // on to InputSnActivity and the presenter.
    private var bloodPressure: Boolean = false

    companion object {}

    override fun getLayoutId(): Int {
        return R.layout.activity_scan
    }

    override fun initListener() {

    }

    // The cancel button calls startSpot so the user can scan again; the confirm button closes this
    // screen through ActivityStack.
    private fun showBindSuccessDialog() {
        val dialog = CustomNormalDialog(this)
        dialog.setTitle("恭喜您,绑定成功")
        dialog.addNegativeButton("取消") {
            zxingview.startSpot()
        }
        dialog.addPositiveButton("确定") {
            ActivityStack.getInstance().finishActivity(this@ScanActivity)
        }
    }

    @SuppressLint("CheckResult")
    override fun initView(bundle: Bundle?) {
        bloodPressure = intent.getBooleanExtra("isBloodPressure", false)
        StatusBarUtils.setStatusBarAlpha(window, 0f)
        StatusBarUtils.setImmersive(this)

        val provider = UserConfigProvider.getInstance()
        userId = NumberExtensions.orDefault(provider.userId.toInt(), 0)

        // A refused permission only shows a toast; a camera that then fails to open is handled in
        // onScanQRCodeOpenCameraError.
        RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(Consumer<Boolean> { if (!it) showToast("请允许示例应用使用相机功能") })

        presenter = GlucometerBindPresenter(this, this)

        zxingview.setDelegate(this)
        zxingview.startSpot()

        iv_back.setOnClickListener {
            ActivityStack.getInstance().finishActivity(this)
        }

        tv_scan_fail.setOnClickListener {

            val intent = Intent(this, InputSnActivity::class.java)
            intent.putExtra("isBloodPressure", bloodPressure)
            // Request code 222 is the one checked in onActivityResult.
            startActivityForResult(intent, 222)
        }
        // The listener is attached to the first five characters of the tips text and opens the
        // help page that matches the device type.
        val tipsText = buildTipsText(View.OnClickListener {
            if (bloodPressure){
                H5Urls.blhtml_link_sphygmomanometer_instruction.goToWebWithTitle("使用帮助", false)
            }else {
                H5Urls.blhtml_link_glucometer_instruction.goToWebWithTitle("使用帮助", false)

            }
        })

        tv_scan_alert.text = tipsText
        // LinkMovementMethod is what delivers taps to the ClickSpan, and the transparent highlight
        // hides the pressed background.
        tv_scan_alert.movementMethod = LinkMovementMethod.getInstance()
        tv_scan_alert.highlightColor = Color.TRANSPARENT

    }

    // Paired with onStop, so the camera runs only while the screen is visible.
    override fun onStart() {
        super.onStart()
        zxingview.startCamera()
        zxingview.startSpotAndShowRect()
    }

    private fun buildTipsText(listener: View.OnClickListener): SpannableString {
        val clickable = View.OnClickListener {  }

        val tipsText = if (bloodPressure) SpannableString(getString(R.string.scan_qr_code_tips3)) else SpannableString(getString(R.string.scan_qr_code_tips2))
        val colorSpan = ForegroundColorSpan(ContextExtensions.getColorCompat(this, R.color.main_blue))
        val underlineSpan = UnderlineSpan()
        // All three spans cover characters 0 to 5, so both tips strings must be at least five
        // characters long, or setSpan throws.
        tipsText.setSpan(colorSpan, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        tipsText.setSpan(underlineSpan, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        tipsText.setSpan(ClickSpan(listener, this, true, R.color.main_color), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        return tipsText
    }

    // Every decoded code triggers one vibration and one bind request.
    override fun onScanQRCodeSuccess(result: String) {
        vibrateDevice()
        submitCode(result)
    }

    private fun vibrateDevice() {
        (getSystemService(VIBRATOR_SERVICE) as Vibrator).vibrate(200)
    }

    private fun submitCode(code: String) {
        // The brand string is the same for every scanned code.
        presenter!!.bindDevice(code, "bioland", bloodPressure)
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {

    }

    override fun updateProgress(progress: Int) {
    }

    // Shows a toast and closes the screen, because scanning cannot work without the camera.
    override fun onScanQRCodeOpenCameraError() {
        ToastUtils.show("请打开示例应用的相机权限")
        ActivityStack.getInstance().finishActivity(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result code of 200 keeps this screen open; any other result from request 222 closes
        // it.
        if (resultCode == 200)
            return
        if (requestCode == 222) {
            ActivityStack.getInstance().finishActivity(this)
        }
    }

    override fun onDestroy() {
        // The scan view is released before the activity's own teardown.
        zxingview.onDestroy()
        super.onDestroy()
    }

    override fun onError(msg: String) {
        ToastUtils.show(msg)
    }

    override fun onStop() {
        zxingview.stopCamera()
        super.onStop()
    }

    override fun hideProgress() {
        zxingview.startSpot()
    }

    override fun initBundle(bundle: Bundle?) {
    }

    override fun initData() {
    }

    // For example, with isBloodDevice true the serial goes under "bindBloodDevice" and "sn" is
    // left unchanged. The bound name is cleared, the relation type is set to -1, a PositionBean
    // holding userId is posted with 1118496, and then a message with no payload is posted with
    // 1118497.
    override fun showVerifyResult(sn: String, isBloodDevice: Boolean) {
        if (isBloodDevice) {
            PreferencesUtils.putString("bindBloodDevice", sn)
        } else {
            PreferencesUtils.putString("sn", sn)
        }
        PreferencesUtils.putInt("device_bind_id", userId)
        PreferencesUtils.putString("device_bind_name", "")
        PreferencesUtils.putInt("device_bind_relation_type", -1)
        val positionBean = PositionBean()
        positionBean.onPositionChanged(userId)
        EventBusUtils.post(EventMessage<Any>(1118496, positionBean))
        EventBusUtils.post(EventMessage<Any>(1118497))
        showBindSuccessDialog()
    }

}
