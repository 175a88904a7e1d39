/*
 * Shows a payment page for an order and closes it once payment is confirmed. Order details arrive
 * as intent extras, which `start` writes and `initVariable` copies into the view model's
 * `payInfo`. Clicks pick a pay type on the shared view model, and tapping the fee text starts the
 * payment chosen. The page finishes after a "pay_success" broadcast, or on resume after payment
 * has started, once an order query reports a positive status.
 */
package com.ixdelix.app.app.pay.checkout

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

import androidx.activity.viewModels

import com.ixdelix.app.R
import com.ixdelix.app.databinding.ActivityCheckoutCounterBinding
import com.ixdelix.commonlibrary.base.base.MBaseActivity
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.dataserviceslibrary.api.ApiHolder
import com.ixdelix.dataserviceslibrary.bean.pay.OrderInfoBean
import com.ixdelix.dataserviceslibrary.bean.pay.PayProductInfo
import com.dratavan.android.dialog.utils.LoadingDialogUtils
import com.dratavan.android.lib.extension.orZero

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 订单支付activity
 */
class CheckoutCounterActivity : MBaseActivity<ActivityCheckoutCounterBinding>() {
    /**
     * Shared with the layout through the binding and read by every click handler below, so pay
     * type and order data live in one place.
     */
    val viewModel: CheckoutCounterVm by viewModels()
    override fun getLayoutResId(): Int {
        return R.layout.activity_checkout_counter
    }


    override fun setUpBinding(binding: ActivityCheckoutCounterBinding?) {
        super.setUpBinding(binding)
        binding?.vm = viewModel
        CommonUtils.setLightMode(this)
    }

    override fun initVariable(savedInstanceState: Bundle?) {
        super.initVariable(savedInstanceState)
        viewModel.payInfo = PayProductInfo().apply {
            orderNo = intent.getStringExtra("orderNo")
            // A missing or non-numeric fee becomes 0: "12.5" gives 12.5f, while "abc" or null
            // gives 0f.
            paymentFee = intent.getStringExtra("paymentFee").toFloatOrNull().orZero()
            product = intent.getStringExtra("product")
            productImg = intent.getStringExtra("productImg")
            paySuccessRedirectUri =
                intent.getStringExtra("paySuccessRedirectUri")
        }

    }


    override fun initView() {
        super.initView()
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        // Each layout and its button set the same value: the second pair picks the WeChat type and
        // the first pair picks the Alipay type.
        binding.secondPayLayout.setOnClickListener {
            viewModel.payType.value = R.id.item_pay_wechat
        }
        binding.firstPayLayout.setOnClickListener {
            viewModel.payType.value = R.id.item_pay_alipay
        }
        binding.secondPayButton.setOnClickListener {
            viewModel.payType.value = R.id.item_pay_wechat
        }
        binding.firstPayButton.setOnClickListener {
            viewModel.payType.value = R.id.item_pay_alipay
        }
        binding.paymentFeeText.setOnClickListener {
            // Any other value, including a null pay type, goes to `checkPay` rather than
            // `launchWechatPay`.
            if (viewModel.payType.value == R.id.item_pay_wechat) {
                viewModel.launchWechatPay()
            } else {
                viewModel.checkPay()
            }
        }
        //支付成功广播：提示后关闭页面
        paySuccessReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The activity is finished only when the success dialog is dismissed, not when the
                // broadcast arrives.
                LoadingDialogUtils.showSuccess(this@CheckoutCounterActivity, "", DialogInterface.OnDismissListener {
                    activity.finish()
                }, 2000)
            }
        }
        // Registered here and released in `onDestroy`, so each created page holds exactly one
        // registration.
        registerReceiver(paySuccessReceiver, IntentFilter("pay_success"))
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(paySuccessReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Polling runs only once the view model has marked payment as started, so the first resume
        // does not query the order.
        if (viewModel.paymentStarted) {
            launch {
                //查询订单状态，未完成则5秒后再查一次
                val order = runCatching {
                    ApiHolder.userApi
                        .orderGet(viewModel.payInfo.orderNo).checkData()
                }.getOrNull()
                // A null status counts as 0, so only a positive status closes the page: status 1
                // finishes it, while 0 leads to the retry.
                if ((order?.status).orZero() > 0) {
                    activity.finish()
                } else {
                    // There is only one retry; if the second query is still not positive, the page
                    // stays open until the next resume.
                    delay(5000)
                    val delayOrder = runCatching {
                        ApiHolder.userApi
                            .orderGet(viewModel.payInfo.orderNo).checkData()
                    }.getOrNull()
                    if ((delayOrder?.status).orZero() > 0) {
                        activity.finish()
                    }
                }
            }

        }
    }

    /**
     * 支付成功回调
     */


    private var paySuccessReceiver: BroadcastReceiver? = null

    companion object {
        fun start(
            activity: Activity,
            orderNo: String,
            paymentFee: String,
            product: String,
            productImg: String,
            appid: String,
            paySuccessRedirectUri: String
        ) {
            // These extra keys must match the names read in `initVariable`, or those fields arrive
            // as null.
            val intent = Intent(activity, CheckoutCounterActivity::class.java).apply {
                putExtra("orderNo", orderNo)
                putExtra("paymentFee", paymentFee)
                putExtra("product", product)
                putExtra("paySuccessRedirectUri", paySuccessRedirectUri)
                putExtra("productImg", productImg)
            }
            activity.startActivity(intent)
        }
    }

}
