/*
 * Lets the user withdraw commission to the bound bank card. initView asks the view model for the
 * bank details and then the balance, inside the view model's own coroutine scope. The submit
 * button passes the amount and the card to the phone-verification screen. If no card has loaded
 * yet, the tap does nothing.
 */
package com.ixdelix.app.app.pay.withdraw

import androidx.activity.viewModels
import com.ixdelix.app.R
import com.ixdelix.app.app.pay.VerifyPhoneNumberActivity
import com.ixdelix.app.databinding.ActivityWithdrawToBankCardBinding
import com.ixdelix.commonlibrary.base.base.MBaseActivity
import com.ixdelix.commonlibrary.setLightMode
import kotlinx.coroutines.launch

/**
 * 佣金提现到银行卡：显示绑定的卡与可提现余额，填好金额后验证手机号再提现
 */
class WithdrawToBankCardActivity : MBaseActivity<ActivityWithdrawToBankCardBinding>() {

    val viewModel: WithdrawalToBankVm by viewModels()

    override fun getLayoutResId(): Int = R.layout.activity_withdraw_to_bank_card

    override fun setUpBinding(binding: ActivityWithdrawToBankCardBinding?) {
        super.setUpBinding(binding)
        setLightMode(this)
        binding?.viewModel = viewModel
    }

    override fun initView() {
        super.initView()
        viewModel.launch {
            viewModel.getBankMsg()
            viewModel.getBankBalance()
        }
        binding.tvSubmit.setOnClickListener {
            val bank = viewModel.bankInfo.value ?: return@setOnClickListener
            // The amount is trimmed, e.g. " 100 " becomes "100". A null amount becomes an empty
            // string instead of stopping the tap.
            VerifyPhoneNumberActivity.startWithdraw(this, viewModel.amount.value.orEmpty().trim(), bank, true)
        }
    }
}
