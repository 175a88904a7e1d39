/*
 * Handles a pair whose second value is an existing consult ID; the first value is never read. A
 * non-null ID opens a chat through ixdelixProvider. Otherwise minor users get the under-age dialog
 * and coach users a toast. All other users get a reactive chain that turns source into a JSON
 * request body.
 */
package com.ixdelix.app.js

import com.ixdelix.app.widget.dialog.CancelDialog
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.dratavan.android.lib.extension.log
import com.hyphenate.chat.EMMessage
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import com.ixdelix.dataserviceslibrary.net.OkHttpManager
import okhttp3.RequestBody

class ImmediatelyConsultHandler(
    private val host: JS2Android,
    private val source: String
) : Consumer<Pair<Int, String?>> {

    override fun accept(result: Pair<Int, String?>) {
        val currentConsultId = result.second
        // The consult ID is checked before the minor and coach checks, so a minor with an existing
        // ID still goes to chat.
        if (currentConsultId != null) {
            // 已有咨询会话，直接跳聊天
            host.hideWaitingDialog()
            ProviderManager.ixdelixProvider?.goChatActivity(EMMessage.ChatType.Chat, currentConsultId)
        } else if (UserConfigProvider.getInstanceOrCreate().isMinorUser) {
            host.hideWaitingDialog()
            if (host.mUnderAgeMessageDialog == null) {
                host.mUnderAgeMessageDialog = CancelDialog(host.mActivity)
            }
            // The safe call with == false shows the dialog only when it exists and is hidden.
            if (host.mUnderAgeMessageDialog?.isShowing == false) {
                host.mUnderAgeMessageDialog?.show()
            }
        } else if (UserConfigProvider.getInstanceOrCreate().isCoach) {
            host.hideWaitingDialog()
            "您是管理师，无法咨询其他管理师".showToast()
        } else {
            // Emits source once and wraps it in a RequestBody of OkHttpManager.JSON_TYPE. Only the
            // error callback hides the waiting dialog, after logging the throwable.
            Observable.create<String> { emitter ->
                emitter.onNext(source)
                emitter.onComplete()
            }.map { RequestBody.create(OkHttpManager.JSON_TYPE, it) }
                .observeSafely()
                .subscribe({
                }, {
                    log(it)
                    host.hideWaitingDialog()
                })
        }
    }
}
