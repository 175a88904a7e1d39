/*
 * Backs a withdraw-to-bank screen by exposing the entered amount, a flag that enables withdrawing,
 * and the loaded wallet and bank card as LiveData. The three suspend loaders share one lazily
 * resolved wallet id, so whichever runs first fetches it and the others reuse it. Each loader
 * catches every failure and only logs it, so callers never see an exception and the LiveData keeps
 * its previous value. They assign LiveData.value, so they must run on the main thread.
 */
package com.ixdelix.app.app.pay.withdraw

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.map
import com.ixdelix.dataserviceslibrary.api.ApiHolder
import com.ixdelix.dataserviceslibrary.api.PayApiHolder
import com.ixdelix.dataserviceslibrary.bean.pay.UserBankBeanPay
import com.ixdelix.dataserviceslibrary.bean.pay.WalletGetBeanPay
import com.ixdelix.dataserviceslibrary.bean.pay.WalletSaveBeanPay
import com.ixdelix.dataserviceslibrary.bean.pay.checkData
import com.dratavan.android.dialog.utils.LoadingDialogUtils
import com.dratavan.android.lib.utils.ActivityUtils
import com.dratavan.android.lib.utils.LogUtils
import com.dratavan.android.lib.utils.NumberUtils
import com.dratavan.android.lib.app.AppManager

class WithdrawalToBankVm : BaseViewModel() {
    val amount = MutableLiveData<String>()
    /**
     * True only when the trimmed text parses above zero: " 12.5 " gives true and "0" gives false.
     */
    val enableWithdraw = amount.map { NumberUtils.parseFloat(it.trim()) > 0F }
    val bankInfo = MutableLiveData<UserBankBeanPay>()
    val walletInfo = MutableLiveData<WalletGetBeanPay>()

    /**
     * Stays null until a getPayAccount call succeeds, so after a failed lookup the next loader
     * tries again.
     */
    private var walletId: String? = null
    private var onSuccess: (() -> Unit)? = null

    suspend fun getBankBalance() {
        runCatching {
            // The wallet id is fetched once and reused afterwards
            walletId ?: kotlin.run {
                val entity = ApiHolder.userApi.getPayAccount()
                walletId = entity.checkData()
            }
            // If the id is still null here, the !! throws, and that failure is logged like any
            // other.
            val entity = PayApiHolder.getPayApi().getWallet(this.walletId!!)
            walletInfo.value = entity.checkData()

            onSuccess?.invoke()
        }.onFailure {
            LogUtils.showError(it)
        }
    }

    suspend fun getBankMsg() {
        runCatching {
            walletId ?: kotlin.run {
                val entity = ApiHolder.userApi.getPayAccount()
                walletId = entity.checkData()
            }
            val entity = PayApiHolder.getPayApi().getWalletBank(this.walletId!!)
            bankInfo.value = entity.checkData()
        }.onFailure {
            LogUtils.showError(it)
            // Close the loading dialog left open on the current screen
            AppManager.currentActivity()?.let { activity ->
                LoadingDialogUtils.dismissLoading(activity)
            }
        }
    }

    suspend fun walletSave() {
        runCatching {
            walletId ?: kotlin.run {
                val entity = ApiHolder.userApi.getPayAccount()
                walletId = entity.checkData()
            }
            val entity = PayApiHolder.getPayApi().saveWallet(this.walletId!!)
            val saveBeanPay: WalletSaveBeanPay? = entity.checkData()
        }.onFailure {
            LogUtils.showError(it)
        }
    }

    /**
     * Builds the available-commission prompt from the balance, formatted by
     * CommonUtils.formatDecimal with an argument of 1.
     */
    fun formatAvailableBalance(balance: Double): String {
        return "当前可提现佣金${CommonUtils.formatDecimal(balance, 1)}元，"
    }

    /**
     * Finishes the activity that hosts the clicked view, and does nothing if no activity is found.
     */
    fun onCloseClick(v: View) {
        ActivityUtils.getActivity(v)?.finish()
    }
}
