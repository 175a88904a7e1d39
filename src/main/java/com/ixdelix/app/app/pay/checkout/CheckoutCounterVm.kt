/*
 * Drives a checkout screen's payment flow using the current user's profile and the lateinit
 * payInfo. checkPay gets a prepay id, encrypts payInfo as JSON and asks the gateway for a pay URL,
 * which it opens in a web page only when the alipay option is selected. launchWechatPay builds a
 * WeChat mini program launch request whose path carries signed query parameters, then hands it to
 * the WeChat SDK. Both methods share the cached prepayId and set paymentStarted just before
 * handing off. On failure both log and dismiss loading, and checkPay also toasts and reports
 * through callback.
 */
package com.ixdelix.app.app.pay.checkout

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.ixdelix.app.R
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.config.BRouters
import com.ixdelix.commonlibrary.extension.addUrlParams
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.dataserviceslibrary.api.ApiHolder
import com.ixdelix.dataserviceslibrary.api.IxdelixNetException
import com.ixdelix.dataserviceslibrary.api.SignInterceptor
import com.ixdelix.dataserviceslibrary.bean.pay.PayProductInfo
import com.ixdelix.dataserviceslibrary.bean.pay.checkData
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare
import com.dratavan.android.dialog.utils.dismissLoading
import com.dratavan.android.dialog.utils.showLoading
import com.dratavan.android.lib.app.appContext
import com.dratavan.android.lib.app.currentActivity
import com.dratavan.android.lib.ext.logError
import com.dratavan.android.lib.ext.orDefault
import com.dratavan.android.lib.ext.toJson
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import kotlinx.coroutines.launch

class CheckoutCounterVm : BaseViewModel() {

    companion object {
        val defaultCode = 2339
    }

    var callback: ((String) -> Unit)? = null
        private set
    /**
     * Must be assigned before either pay method runs; reading it earlier throws, and that
     * exception lands in the runCatching failure branch.
     */
    lateinit var payInfo: PayProductInfo

    /** Id of the selected pay option view. */
    val payType = MutableLiveData<Int>().apply { postValue(R.id.item_pay_wechat) }

    /** Indicate whether real pay is started */
    var paymentStarted = false
    /**
     * Filled by the first getPayAccount call and reused by both methods, so retries skip that
     * request.
     */
    var prepayId: String? = null


    /**
     * Creates the pay order for [payInfo] and opens the pay page for the selected pay type.
     */
    fun checkPay() {
        launch {
            // Wraps every network call and checkData, so any thrown error reaches onFailure
            // instead of escaping the coroutine.
            runCatching {
                currentActivity?.let {
                    it.showLoading("")
                }
                // The description is non-empty only when the WeChat option is selected and stays
                // empty for every other option.
                val payTypeDesc = if (payType.value != R.id.item_pay_wechat)
                    "" else "微信公众号支付"
                val openId = UserConfigProvider.get().userInfo.wechat_openid
                // Avatar and nickname are copied into payInfo here, before it is serialized on the
                // next lines, so they are part of the encrypted payload.
                payInfo.imgUrl = UserConfigProvider.get().userInfo.image_url
                payInfo.username = UserConfigProvider.get().userInfo.nickname
                prepayId = prepayId ?: ApiHolder.userApi.getPayAccount().checkData()
                val descData = ApiHolder.userApi.encryptDatas(payInfo.toJson()).checkData()
                val bean = ApiHolder.serviceApi.getWay(
                        prepayId!!, openId, descData!!,
                        payTypeDesc, "", payInfo.paySuccessRedirectUri
                ).checkData()

                // Only the alipay option acts on the gateway result, and loading is dismissed only
                // inside this branch.
                if (payType.value == R.id.item_pay_alipay) {
                    paymentStarted = true
                    BRouters.WebActivity.navigation(currentActivity, defaultCode,
                            bundle = bundleOf(
                                    "extra_url" to bean.payurl,
                                    "extra_show_cancel" to false,
                                    "extra_back_activity" to true,
                                    "extra_has_tittle" to true,
                                    "extra_title" to ""
                            )
                    )
                    currentActivity?.let {
                        it.dismissLoading()
                    }
                }
            }.onFailure {
                it.logError()
                currentActivity?.let { activity ->
                    activity.dismissLoading()
                }
                (it as? IxdelixNetException)?.data?.toString()?.showToast()
                callback?.invoke(it.message.orDefault())
            }
        }
    }

    fun launchWechatPay(
        username: String = "",
        path: String? = null,
        miniProgramType: Int = 0,
        needExtraInfo: Boolean = true
    ) {
        launch {
            runCatching {
                currentActivity?.let {
                    it.showLoading("")
                }
                var orderPayDesc: String = ""
                // With needExtraInfo false, both API calls are skipped and orderPayDesc stays
                // empty.
                if (needExtraInfo) {
                    prepayId = prepayId ?: ApiHolder.userApi.getPayAccount().checkData()
                    orderPayDesc = ApiHolder.userApi.encryptDatas(payInfo.toJson()).checkData()
                        ?: ""
                }
                val api = WeChatShare.getInstance(appContext).api
                val req: WXLaunchMiniProgram.Req = WXLaunchMiniProgram.Req().apply {
                    this.userName = username
                    // The query is the sign params plus numberCode and paymentFree. With
                    // needExtraInfo true, numberDesc and orderPayDesc are added, so the default
                    // page gets four extra parameters on top of the signature.
                    this.path = (path ?: "pages/load/index").addUrlParams(SignInterceptor.buildSignParams().apply {
                        putAll(
                            mapOf(
                                "numberCode" to payInfo.orderNo,
                                "paymentFree" to payInfo.paymentFee.toString()
                            )
                        )
                        if (needExtraInfo) {
                            putAll(
                                mapOf(
                                    "numberDesc" to prepayId!!,
                                    "orderPayDesc" to orderPayDesc
                                )
                            )
                        }
                    })
                    this.miniprogramType = miniProgramType
                }
                currentActivity?.let {
                    it.dismissLoading()
                }
                // Set before sendReq, so the flag reports that the hand-off was attempted,
                // whatever the SDK then does with the request.
                paymentStarted = true
                api.sendReq(req)
            }.onFailure {
                it.logError()
                currentActivity?.let { activity ->
                    activity.dismissLoading()
                }
            }
        }
    }
}
