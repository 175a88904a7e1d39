/*
 * Verifies a phone number in one of two modes, chosen by the isWithdraw extra: a withdrawal to an
 * existing bank card, or binding a new card. The Launcher functions put the intent extras that
 * initVariable reads back into VerifyPhoneNumberVm. initViewModelCallback turns the view model's
 * results into navigation. A successful bind opens HomePage and the commission web page. A
 * successful withdrawal request opens HomePage and WithdrawalResultsActivity.
 */
package com.ixdelix.app.app.pay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.R
import com.ixdelix.app.activity.HomePage
import com.ixdelix.app.databinding.ActivityVerifyPhoneNumberBinding
import com.ixdelix.commonlibrary.base.base.MBaseActivity
import com.ixdelix.commonlibrary.setLightMode
import com.ixdelix.dataserviceslibrary.bean.QueryNameByCardBean
import com.ixdelix.dataserviceslibrary.bean.pay.UserBankBeanPay
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls
import com.dratavan.android.dialog.utils.LoadingDialogUtils
import com.dratavan.android.lib.extension.safe
import com.dratavan.android.lib.utils.ToastUtils
import java.io.Serializable

class VerifyPhoneNumberActivity : MBaseActivity<ActivityVerifyPhoneNumberBinding>() {

    /**
     * The view model is stored under a fixed key in this activity's ViewModel store.
     */
    val viewModel: VerifyPhoneNumberVm by lazy {
        ViewModelProviders.of(this).get("VerifyPhoneNumberVm", VerifyPhoneNumberVm::class.java)
    }

    override fun getLayoutResId(): Int = R.layout.activity_verify_phone_number

    override fun setUpBinding(binding: ActivityVerifyPhoneNumberBinding?) {
        super.setUpBinding(binding)
        binding?.viewModel = viewModel
        setLightMode(this)
    }

    override fun initVariable(bundle: Bundle?) {
        super.initVariable(bundle)
        // Only a true isWithdraw extra selects the withdrawal branch, and startWithCardInfo never
        // sets it.
        if (intent.getBooleanExtra("isWithdraw", false)) {
            viewModel.withdrawAmount = intent.getStringExtra("money")
            // This cast has no null check, so withdrawal mode requires payUserBankBean in the
            // intent.
            val payBean = intent.getSerializableExtra("payUserBankBean") as UserBankBeanPay
            viewModel.bankInfo = payBean
            // The phone number to verify comes from the bank card record rather than from a
            // separate extra.
            viewModel.phoneNumber.value = viewModel.bankInfo?.phone
        } else {
            viewModel.cardholder = intent.getStringExtra("cardholder")
            viewModel.idCardNumber = intent.getStringExtra("idCardNumber")
            viewModel.phoneNumber.value = intent.getStringExtra("phoneNumber")
            viewModel.cardInfo = intent.getSerializableExtra("cardBean") as QueryNameByCardBean
            // If the images extra is missing, it becomes an empty map, so pictureUrls is non-null
            // after this branch.
            viewModel.pictureUrls = intent.getSerializableExtra("images") as MutableMap<Int, String>?
                ?: mutableMapOf()
        }
    }

    override fun initView() {
        super.initView()
        findViewById<ImageButton>(R.id.btn_back).setOnClickListener {
            finish()
        }
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // Both error paths only show a toast and leave the user on this screen.
        viewModel.ignoreErrorCallback {
            ToastUtils.showShortToast(it)
        }
        // After a bind succeeds, HomePage is started, then the commission web page is opened, and
        // finally the loading dialog is dismissed.
        viewModel.bindSuccessCallback = {
            val intent = Intent(this, HomePage::class.java)
            startActivity(intent)
            H5Urls.myCommission.goToFullScreenWeb()
            LoadingDialogUtils.dismissLoading(this)
        }
        viewModel.errorCallback = {
            ToastUtils.showShortToast(it)
        }
        // bankInfo is assigned only in the withdrawal branch of initVariable, and this callback
        // dereferences it with !!.
        viewModel.requestSuccess = {
            startActivity(Intent(this, HomePage::class.java))
            WithdrawalResultsActivity.startWithdrawalResults(this, viewModel.bankInfo!!, viewModel.withdrawAmount.safe())
        }
    }

    companion object Launcher {
        fun startWithCardInfo(
            activity: Activity,
            cardBean: QueryNameByCardBean,
            cardholder: String,
            idCardNumber: String,
            phoneNumber: String,
            map: MutableMap<Int, String>?
        ) {
            val intent = Intent(activity, VerifyPhoneNumberActivity::class.java)
            intent.putExtra("cardBean", cardBean)
            intent.putExtra("cardholder", cardholder)
            intent.putExtra("idCardNumber", idCardNumber)
            intent.putExtra("phoneNumber", phoneNumber)
            // A null map is sent as an empty one. The Serializable cast makes putExtra store it as
            // a Serializable extra, which initVariable casts back to a map.
            intent.putExtra("images", (map?:mutableMapOf()) as Serializable)
            activity.startActivity(intent)
        }

        fun startWithdraw(activity: Activity, money: String, payUserBankBean: UserBankBeanPay, isWithdraw: Boolean) {
            val intent = Intent(activity, VerifyPhoneNumberActivity::class.java)
            intent.putExtra("money", money)
            intent.putExtra("payUserBankBean", payUserBankBean)
            // initVariable reads money and payUserBankBean only when this flag is true.
            intent.putExtra("isWithdraw", isWithdraw)
            activity.startActivity(intent)
        }
    }
}
