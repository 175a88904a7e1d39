/*
 * Sets up app-wide services: initIxdelix registers NormalWarningDialog as the warning dialog class
 * and installs a push message callback, and initCrashReport configures Bugly. The callback parses
 * custom push payloads and, for wristband alerts that arrive while the app is in the foreground,
 * shows a dialog on the main thread whose detail button opens a screen chosen by the alert type.
 */
package com.ixdelix.app.os

import android.graphics.Color
import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.FunctionsViewModel
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.extension.tintTextWithOptionalBold
import com.ixdelix.commonlibrary.widget.dialog.NormalWarningDialog
import com.ixdelix.dataserviceslibrary.manager.PushManager
import com.dratavan.android.dialog.utils.DialogHelper
import com.dratavan.android.lib.app.ContextHolder
import com.dratavan.android.lib.systembar.ProcessUtil
import com.hyphenate.easeui.R
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

object IxdelixAppKt {

    /**
     * Init class included ixdelix logic.
     */
    fun initIxdelix() {
        DialogHelper.setWarningDialogClass(
                NormalWarningDialog::class.java
        )

        // Only messages whose after_open is go_custom are handled; their custom field must be a
        // JSON object with an integer operationType, otherwise the parse throws and the catch
        // below swallows it.
        PushManager.getInstance().setMessageCallback {
            try {
                if ("go_custom" == it.after_open) {
                    val json = JSONObject(it.custom)
                    val operationType = json.getInt("operationType")
                    // optJSONObject yields null when body is absent, so the reads below then throw
                    // and end in the same catch.
                    val body = json.optJSONObject("body")
                    // 手环提醒消息
                    if (operationType == 10) {
                        val wristBandAlertType = body.optInt("wristBandAlertType")
                        val wristBandAlertTitle = body.optString("wristBandAlertTitle")
                        val wristBandAlertHeightContent = body.optString("wristBandAlertHeightContent")
                        val wristBandAlertContent = body.optString("wristBandAlertContent")
                        // Alerts that arrive while the app is in the background show nothing.
                        if (!App.getInstance().isBackground()) {
                            val activity = App.get().topActivity
                            // The dialog is built inside MainScope, which dispatches to the main
                            // thread as view work requires; with no top activity the coroutine
                            // returns without showing anything.
                            MainScope().launch {
                                val dialog = NormalWarningDialog(activity ?: return@launch).apply {
                                    setTitle(wristBandAlertTitle)
                                    iconRes.set(R.drawable.common_band_solid)
                                    setMessageText(wristBandAlertContent.tintTextWithOptionalBold(
                                            false,
                                            Pair(wristBandAlertHeightContent, Color.parseColor("#FFEF7D7C"))
                                    ))
                                    setButtonTexts("我知道了", "查看详情")
                                    setContentGravity(2)
                                    setClickListeners (
                                            { iWarningDialog ->
                                                iWarningDialog.dismiss()
                                            },
                                            { iWarningDialog ->
                                                val viewModel = FunctionsViewModel()
                                                // Types 0 and 1 call openBandSportTab with 2, types
                                                // 2 and 3 open the stress ratio view, and any other
                                                // type only dismisses the dialog.
                                                when (wristBandAlertType) {
                                                    0, 1 -> {
                                                        viewModel.openBandSportTab(2)

                                                    }
                                                    2, 3 -> {
                                                        viewModel.openStressRatio()
                                                    }
                                                }
                                                iWarningDialog.dismiss()
                                            }
                                    )
                                }
                                dialog.show()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 腾讯 bugly.
     */
    fun initCrashReport() {
        // Crash uploads are enabled only for the main process, whose name equals the package name,
        // or when the process name can't be read.
        val context = ContextHolder.getContext()
        val pn = context.packageName
        val processName = ProcessUtil.getProcessName(
            ContextHolder.getContext()
        )
        CrashReport.UserStrategy(ContextHolder.getContext()).setUploadProcess(processName == null ||
                processName == pn)
        // 初始化Bugly
        CrashReport.setIsDevelopmentDevice(ContextHolder.getContext(), "debug".equals("release", ignoreCase = true))
        // The two literals never match, so the debug flag passed here is false, as it is for
        // setIsDevelopmentDevice above.
        CrashReport.initCrashReport(
            ContextHolder.getContext(), "YOUR_BUGLY_APP_ID",
            "debug".equals("release", ignoreCase = true)
        )
    }
}
