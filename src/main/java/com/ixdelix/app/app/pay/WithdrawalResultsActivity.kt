/*
 * Shows the result of a withdrawal: the amount and the bank card it went to. Both are read from
 * the extras that startWithdrawalResults puts. Tapping the title closes this screen and opens the
 * commission web page.
 */
package com.ixdelix.app.app.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import com.ixdelix.app.R
import com.ixdelix.app.databinding.ActivityWithdrawalResultsBinding
import com.ixdelix.commonlibrary.base.base.MBaseActivity
import com.ixdelix.commonlibrary.setLightMode
import com.ixdelix.dataserviceslibrary.bean.pay.UserBankBeanPay
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls

class WithdrawalResultsActivity : MBaseActivity<ActivityWithdrawalResultsBinding>() {

    val viewModel: WithdrawalResultsVm by viewModels()

    override fun getLayoutResId(): Int = R.layout.activity_withdrawal_results

    override fun setUpBinding(binding: ActivityWithdrawalResultsBinding?) {
        super.setUpBinding(binding)
        setLightMode(this)
        binding?.viewModel = viewModel
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        val money = intent.getStringExtra("money")
        // This cast has no null check, so the screen must be started with payUserBankBean.
        val payBean = intent.getSerializableExtra("payUserBankBean") as UserBankBeanPay
        binding.userGetMoneyTv.text = "￥$money"
        // Shows the bank name followed by the last four characters of cardNo; for example, cardNo
        // 1234567890 gives (7890). cardNo must therefore have at least four characters.
        binding.userGetMoneyBankTv.text = "${payBean.bankName}(${payBean.cardNo.substring(payBean.cardNo.length - 4, payBean.cardNo.length)})"
        binding.tvTitle.setOnClickListener {
            finish()
            // The web page is opened after finish has been called, so it replaces this screen
            // rather than stacking on top of it.
            H5Urls.myCommission.goToFullScreenWeb()
        }
    }

    companion object Launcher {
        fun startWithdrawalResults(activity: Activity, payUserBankBean: UserBankBeanPay, money: String) {
            val intent = Intent(activity, WithdrawalResultsActivity::class.java)
            intent.putExtra("money", money)
            intent.putExtra("payUserBankBean", payUserBankBean)
            activity.startActivity(intent)
        }
    }
}
